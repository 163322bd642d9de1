/*
 * Shows two images as a gender choice, redraws both to mark the tapped one, and opens A1 from the
 * start button only after a choice. onCreate requests and shows an interstitial ad, loads a banner
 * into the banner_wrapper frame, then attaches three click listeners. The select string is what
 * they share: the image listeners set it, and the start listener refuses to go on while it is
 * empty.
 */
package com.lanravio.bptestprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.InterstitialAd;

public class Gender extends Activity {
	private ImageView female, male;
	private Button start;
	/**
	 * Empty until the first image tap. Nothing resets it afterwards, so later start taps always
	 * proceed.
	 */
	private String select="";
	
	Activity activity = this;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gener);
		InterstitialAd.fetch();
		InterstitialAd.display(activity);
		BannerAdView mBanner = new BannerAdView(activity);
		FrameLayout banner_tag = findViewById(R.id.banner_wrapper);
		banner_tag.addView(mBanner);
		mBanner.load();
		female = findViewById(R.id.woman);
		start = findViewById(R.id.start);
		male = findViewById(R.id.man);
		
		female.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The chosen image gets its "2" drawable and the other image its "1" drawable. The
				// male listener does the reverse, so only one image is marked at a time.
				female.setImageDrawable(getResources().getDrawable(R.mipmap.female2));
				male.setImageDrawable(getResources().getDrawable(R.mipmap.male1));
				Toast.makeText(Gender.this, "You have selected Female", Toast.LENGTH_SHORT).show();
				
				select="female";				
			}
		});
		
		male.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				male.setImageDrawable(getResources().getDrawable(R.mipmap.male2));
				female.setImageDrawable(getResources().getDrawable(R.mipmap.female1));
				Toast.makeText(Gender.this, "Your have selected Male", Toast.LENGTH_SHORT).show();
				select="male";
			}
		});
		
		start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The value is only tested for emptiness. Both choices open the same screen, and
				// nothing is added to the intent.
				if(!select.equals("")){
					Intent intent=new Intent(Gender.this,A1.class);
					// This activity is not finished, so back from A1 returns here with the choice
					// intact.
					startActivity(intent);
				}
				else{
					Toast.makeText(Gender.this, "First, you need to slt1 gender.", Toast.LENGTH_SHORT).show();
				}				
				
			}
		});
	}

}
