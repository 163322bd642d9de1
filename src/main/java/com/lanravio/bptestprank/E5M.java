/*
 * Shows a fingerprint and a meter animation while the fingerprint image is held. On release, it
 * puts up a progress dialog and, 4000 ms later, opens R5result and closes itself. onCreate sets
 * the ab5 layout and ads, turns the two frame arrays into looping AnimationDrawables and attaches
 * the touch listener. The listener and SplashHandler share the animations, the dialog and the
 * handler field, and onDestroy clears pending messages before the activity goes away.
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

public class E5M extends Activity{
	private ImageView fingerprint,loading;
	AnimationDrawable fingerAnimation, loadingAnimation;
	ProgressDialog Pdialog;
	SplashHandler handler;
	/**
	 * The first value is never read. ACTION_UP assigns 4000 just before sending, so every delay is
	 * 4000 ms.
	 */
	int timing = 2200;
	Activity activity = this;	
	/**
	 * Thirteen frames run from y7 down to y1 and back to y7. At 200 ms each that is 2600 ms per
	 * loop, with y7 shown twice at each wrap.
	 */
	private int[] loadingFrames = { R.mipmap.y7,R.mipmap.y6, R.mipmap.y5, 
			R.mipmap.y4, R.mipmap.y3,R.mipmap.y2, R.mipmap.y1,R.mipmap.y2,R.mipmap.y3,R.mipmap.y4, R.mipmap.y5,R.mipmap.y6,R.mipmap.y7
	};
	
	/**
	 * Eleven mirrored finger frames, 2200 ms per loop, so the two animations drift out of step.
	 */
	private int[] fingerFrames = { R.mipmap.finger1,R.mipmap.finger2, R.mipmap.finger3, 
			R.mipmap.finger4, R.mipmap.finger5,R.mipmap.finger6,R.mipmap.finger5,R.mipmap.finger4,R.mipmap.finger3,
			R.mipmap.finger2,R.mipmap.finger1
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ab5);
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
		// Looping stays on until ACTION_UP stops both animations.
		loadingAnimation.setOneShot (false);

		loading = findViewById (R.id.loading);
		fingerprint = findViewById (R.id.fingerprint);

		Pdialog = new ProgressDialog(this);
		// Back and outside taps cannot close the dialog. Only the delayed launch or onDestroy
		// does.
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
					// The handler is made on the first lift and reused, so several lifts can queue
					// several launches, until onDestroy drops them.
					if (handler == null) handler = new SplashHandler();
					Message message = new Message();
					message.what = 0;
					// A fresh Message goes out on each lift. Its what field is ignored by
					// handleMessage.
					handler.sendMessageDelayed(message, timing);
				}
				else if(event.getAction()==MotionEvent.ACTION_DOWN){ // finger pressed

					// Reattaching the drawable before start on every press restarts the frame loop
					// for each hold.
					fingerprint.setImageDrawable(fingerAnimation);
					fingerAnimation.start();

					loading.setImageDrawable (loadingAnimation);
					loadingAnimation.start();
				}

				// Claiming ACTION_DOWN with true is needed for the ACTION_UP of that gesture to
				// reach this listener.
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
		 * Delivered on the main looper, since the handler is created in the UI-thread touch
		 * callback.
		 */
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Pdialog.dismiss();

			Intent i = new Intent(E5M.this, R5result.class);
			startActivity(i);
			// Finishing removes the scan screen, so going back from R5result does not land here.
			finish();
		}
	}

}
