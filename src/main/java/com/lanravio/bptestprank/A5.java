/*
 * Shows two images as a gender choice, marks the tapped one by swapping both drawables, and opens
 * E5M from the start button once a choice has been made. onCreate first requests and displays an
 * interstitial ad and loads a banner into the banner_wrapper frame. The select string ties the
 * click listeners together: the image taps fill it and the start tap checks it before going on.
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

public class A5 extends Activity {
	private ImageView female, male;
	private Button start;
	/**
	 * Stays empty until an image is tapped. No code path clears it again, so after the first tap
	 * the start button always proceeds.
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
				
				// Drawable "2" marks the selected image and "1" the other one. The male listener
				// does the mirror image, so the two listeners always leave exactly one image
				// marked.
				female.setImageDrawable(getResources().getDrawable(R.mipmap.female2));
				male.setImageDrawable(getResources().getDrawable(R.mipmap.male1));
				Toast.makeText(A5.this, "You have selected Female", Toast.LENGTH_SHORT).show();
				
				select="female";				
			}
		});
		
		male.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				male.setImageDrawable(getResources().getDrawable(R.mipmap.male2));
				female.setImageDrawable(getResources().getDrawable(R.mipmap.female1));
				Toast.makeText(A5.this, "You have selected Male", Toast.LENGTH_SHORT).show();
				select="male";
			}
		});
		
		start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Only emptiness matters here. "female" and "male" lead to the same screen, and
				// the value is not passed along.
				if(!select.equals("")){
					Intent intent=new Intent(A5.this,E5M.class);
					// No finish() follows, so this screen stays on the back stack under E5M.
					startActivity(intent);
				}
				else{
					Toast.makeText(A5.this, "First, you need to slt1 gender.", Toast.LENGTH_SHORT).show();
				}				
				
			}
		});
	}

}
