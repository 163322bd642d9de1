/*
 * Lets the user pick one of two images as a gender, redrawing both to mark the choice, and opens
 * E3M from the start button only once a choice exists. onCreate requests and shows an interstitial
 * ad, puts a loaded banner into the banner_wrapper frame, then wires three click listeners. Their
 * only shared state is select: the two image listeners write it and the start listener reads it.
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

public class A3 extends Activity {
	private ImageView female, male;
	private Button start;
	/**
	 * Empty means nothing chosen yet. The image listeners only ever set a non-empty value, so once
	 * a choice is made it never goes back to empty in this instance.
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
				
				// The tapped image gets its "2" drawable and the other gets its "1" drawable, so
				// switching the choice swaps both, and tapping the same image twice changes
				// nothing.
				female.setImageDrawable(getResources().getDrawable(R.mipmap.female2));
				male.setImageDrawable(getResources().getDrawable(R.mipmap.male1));
				Toast.makeText(A3.this, "You have selected FeMale", Toast.LENGTH_SHORT).show();
				
				select="female";				
			}
		});
		
		male.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				male.setImageDrawable(getResources().getDrawable(R.mipmap.male2));
				female.setImageDrawable(getResources().getDrawable(R.mipmap.female1));
				Toast.makeText(A3.this, "You have selected Male", Toast.LENGTH_SHORT).show();
				select="male";
			}
		});
		
		start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Either value passes. The choice is only tested here and is not put into the
				// intent.
				if(!select.equals("")){
					Intent intent=new Intent(A3.this,E3M.class);
					// This screen is not finished, so going back returns to it with the choice
					// kept.
					startActivity(intent);
				}
				else{
					Toast.makeText(A3.this, "First, you need to slt1 gender.", Toast.LENGTH_SHORT).show();
				}				
				
			}
		});
	}

}
