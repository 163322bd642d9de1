/*
 * Runs the fake scan screen for the ab3 layout: pressing the fingerprint image animates it and a
 * graph, and lifting shows a progress dialog and after a delay opens R3result. onCreate loads the
 * ads, builds two looping frame animations and installs the touch listener. Lifts hand delayed
 * messages to SplashHandler, whose handleMessage dismisses the dialog, starts R3result and
 * finishes this screen. onDestroy removes any message still queued.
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

public class E3M extends Activity{
	private ImageView fingerprint,loading;
	AnimationDrawable fingerAnimation, loadingAnimation;
	ProgressDialog Pdialog;
	SplashHandler handler;
	/**
	 * Starts at 2200, but every ACTION_UP overwrites it with 4000 before the send, so the real
	 * delay is always 4000 ms.
	 */
	int timing = 2200;
	Activity activity = this;	
	/**
	 * Eleven graph frames run forward to f and back to a. At 200 ms each, one loop takes 2200 ms.
	 */
	private int[] loadingFrames = { R.mipmap.grapha,R.mipmap.graphb, R.mipmap.graphc, 
			R.mipmap.graphd, R.mipmap.graphe,R.mipmap.graphf,R.mipmap.graphe,R.mipmap.graphd,
			R.mipmap.graphc,R.mipmap.graphb,R.mipmap.grapha 
			
	};
	
	/**
	 * The finger frames rise to finger6 and fall back, also 11 × 200 = 2200 ms per loop.
	 */
	private int[] fingerFrames = { R.mipmap.finger1,R.mipmap.finger2, R.mipmap.finger3, 
			R.mipmap.finger4, R.mipmap.finger5,R.mipmap.finger6,R.mipmap.finger5,R.mipmap.finger4,R.mipmap.finger3,
			R.mipmap.finger2,R.mipmap.finger1
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ab3);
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
		// Both animations loop until ACTION_UP calls stop on them.
		loadingAnimation.setOneShot (false);

		loading = findViewById (R.id.loading);
		fingerprint = findViewById (R.id.fingerprint);

		Pdialog = new ProgressDialog(this);
		Pdialog.setCancelable(false);
		// With both cancel paths off, the dialog stays up until handleMessage or onDestroy
		// dismisses it.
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
					// Each lift queues its own message on the one handler, so repeated lifts can open
					// R3result more than once before onDestroy drops the rest.
					if (handler == null) handler = new SplashHandler();
					Message message = new Message();
					message.what = 0;
					// A new Message is built for each lift. The what value of 0 is not checked by
					// handleMessage.
					handler.sendMessageDelayed(message, timing);
				}
				else if(event.getAction()==MotionEvent.ACTION_DOWN){ // finger pressed

					// Every press reassigns the drawable and restarts the animation, so each hold
					// animates afresh.
					fingerprint.setImageDrawable(fingerAnimation);
					fingerAnimation.start();

					loading.setImageDrawable (loadingAnimation);
					loadingAnimation.start();
				}

				// Consuming ACTION_DOWN by returning true keeps the later ACTION_UP coming to this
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
		 * Runs on the main looper, because the handler is constructed in the UI-thread touch
		 * callback.
		 */
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Pdialog.dismiss();

			Intent i = new Intent(E3M.this, R3result.class);
			startActivity(i);
			// finish() keeps the scan screen out of the back stack behind R3result.
			finish();
		}
	}

}
