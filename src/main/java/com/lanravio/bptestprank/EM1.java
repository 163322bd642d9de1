/*
 * Animates a fingerprint and a loader while the fingerprint image is held. After release, it shows
 * a progress dialog, then opens ResultApp and finishes. onCreate sets the ab layout and the ads,
 * builds the two frame animations with 200 ms per frame, and installs the touch listener. The
 * listener starts the animations on DOWN and, on UP, stops them and sends a delayed message to
 * SplashHandler, which performs the launch. onDestroy drops queued messages.
 */
package com.lanravio.bptestprank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.InterstitialAd;

public class EM1 extends Activity{
	private ImageView fingerprint,loading;
	AnimationDrawable fingerAnimation, loadingAnimation;
	ProgressDialog Pdialog;
	SplashHandler handler;
	/**
	 * Never used at 2200. ACTION_UP sets it to 4000 first, so every launch is delayed 4000 ms.
	 */
	int timing = 2200;
	Activity activity = this;	
	
	/**
	 * Unlike the other frame list, the loader frames only count up. Nine frames at 200 ms make a
	 * 1800 ms loop that jumps from loader9 back to loader1.
	 */
	private int[] loadingFrames = { R.mipmap.loader1,R.mipmap.loader2, R.mipmap.loader3, 
			R.mipmap.loader4, R.mipmap.loader5,R.mipmap.loader6,R.mipmap.loader7,R.mipmap.loader8,R.mipmap.loader9
			
	};
	
	/**
	 * The finger frames are mirrored: up to finger6 and back, 11 frames, 2200 ms per loop.
	 */
	private int[] fingerFrames = { R.mipmap.finger1,R.mipmap.finger2, R.mipmap.finger3, 
			R.mipmap.finger4, R.mipmap.finger5,R.mipmap.finger6,R.mipmap.finger5,R.mipmap.finger4,R.mipmap.finger3,
			R.mipmap.finger2,R.mipmap.finger1
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ab);		
		InterstitialAd.fetch();
		InterstitialAd.display(activity);
		BannerAdView mBanner = new BannerAdView(activity);
		FrameLayout banner_tag = findViewById(R.id.banner_wrapper);
		banner_tag.addView(mBanner);
		mBanner.load();
		
		fingerAnimation = new AnimationDrawable();
		for (int i = 0; i < fingerFrames.length; i++) {
			fingerAnimation.addFrame (getResources().getDrawable(
					fingerFrames[i]), 200);
		}
		fingerAnimation.setOneShot (false);

		loadingAnimation = new AnimationDrawable ();
		for (int i = 0; i < loadingFrames.length; i++) {
			loadingAnimation.addFrame (getResources().getDrawable(
					loadingFrames[i]), 200);
		}
		// Looping continues until ACTION_UP calls stop.
		loadingAnimation.setOneShot (false);

		loading = findViewById (R.id.loading);
		fingerprint = findViewById (R.id.fingerprint);

		Pdialog = new ProgressDialog(this);
		// The dialog ignores back and outside taps, so it closes only through handleMessage or
		// onDestroy.
		Pdialog.setCancelable(false);
		Pdialog.setCanceledOnTouchOutside(false);
		Pdialog.setMessage("We are scanning your info");		

		fingerprint.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP){ // finger lifted

					fingerAnimation.stop();
					loadingAnimation.stop(); 
					timing = 4000;
					Pdialog.show();
					// Repeated lifts each queue their own launch of ResultApp, until onDestroy drops them.
					if (handler == null) handler = new SplashHandler();
					Message message = new Message();
					// The what value is not inspected. Each message sent here triggers one launch.
					message.what = 0;
					handler.sendMessageDelayed(message, timing);
				}
				else if(event.getAction()==MotionEvent.ACTION_DOWN){ // finger pressed
					// Setting the drawable on every press means each hold restarts the animation
					// on the view.
					fingerprint.setImageDrawable(fingerAnimation);
					fingerAnimation.start();

					loading.setImageDrawable (loadingAnimation);
					loadingAnimation.start();
				}

				// Returning true on ACTION_DOWN keeps this gesture's ACTION_UP coming to the
				// listener.
				return true;

			}
		});
		
	}

	@Override
	protected void onDestroy() {
		// A pending launch and the dialog must not outlive this screen.
		if (handler != null) handler.removeCallbacksAndMessages(null);
		Pdialog.dismiss();
		super.onDestroy();
	}

	private class SplashHandler extends Handler {

		/**
		 * The handler is created on the UI thread in the touch callback, so this runs on the main
		 * looper.
		 */
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Pdialog.dismiss();
			Intent i = new Intent(EM1.this, ResultApp.class);
			startActivity(i);
			// finish() keeps this screen out of the back stack behind ResultApp.
			finish();
		}
	}

}
