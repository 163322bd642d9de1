/*
 * Animates a fingerprint and a graph while a finger is held on the fingerprint image. When the
 * finger lifts, it shows a progress dialog and, after a delay, opens ResultApp and finishes.
 * onCreate builds two looping AnimationDrawables from the frame arrays and wires a touch listener.
 * ACTION_DOWN starts both animations; ACTION_UP stops them and posts a delayed message to
 * SplashHandler. handleMessage closes the dialog and launches the result, and onDestroy clears
 * whatever is still pending.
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

public class E1AM extends Activity{
	private ImageView fingerprint,loading;
	AnimationDrawable fingerAnimation, loadingAnimation;
	ProgressDialog Pdialog;
	SplashHandler handler;
	/**
	 * The initial 2200 is never used. Each lift sets the field to 4000 before posting, so every
	 * launch waits 4000 ms.
	 */
	int timing = 2200;
	Activity activity = this;	
	
	/**
	 * The frames go up from a to f and back down to a. At 200 ms each, 11 frames make one 2200 ms
	 * loop. Frame a ends one cycle and starts the next, so it shows for 400 ms at the turn.
	 */
	private int[] loadingFrames = { R.mipmap.grapha,R.mipmap.graphb, R.mipmap.graphc, 
			R.mipmap.graphd, R.mipmap.graphe,R.mipmap.graphf,R.mipmap.graphe,R.mipmap.graphd,
			R.mipmap.graphc,R.mipmap.graphb,R.mipmap.grapha 
			
	};
	
	/**
	 * Mirrored like the graph frames: finger1 up to finger6 and back, 11 frames, 2200 ms per loop.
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
		// Not one-shot, so it repeats until ACTION_UP stops it.
		fingerAnimation.setOneShot (false);

		loadingAnimation = new AnimationDrawable ();
		for (int i = 0; i < loadingFrames.length; i++) {
			loadingAnimation.addFrame (getResources().getDrawable(
					loadingFrames[i]), 200);
		}
		loadingAnimation.setOneShot (false);

		loading = findViewById (R.id.loading);
		fingerprint = findViewById (R.id.fingerprint);

		Pdialog = new ProgressDialog(this);
		// The dialog cannot be closed by back or by an outside tap. Only handleMessage or
		// onDestroy dismisses it.
		Pdialog.setCancelable(false);
		Pdialog.setCanceledOnTouchOutside(false);
		Pdialog.setMessage("Checking your info");		

		fingerprint.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Actions other than UP and DOWN, such as MOVE, match neither branch and are
				// simply consumed.
				if(event.getAction()==MotionEvent.ACTION_UP){ // finger lifted

					fingerAnimation.stop();
					loadingAnimation.stop(); 
					timing = 4000;
					Pdialog.show();
					// One handler takes every lift, so onDestroy can drop what is pending; lifting several
					// times queues several messages, and one that fires before onDestroy starts the
					// result screen again.
					if (handler == null) handler = new SplashHandler();
					// handleMessage never reads what. Any message delivered to this handler starts
					// the launch.
					Message message = new Message();
					message.what = 0;
					handler.sendMessageDelayed(message, timing);
				}
				else if(event.getAction()==MotionEvent.ACTION_DOWN){ // finger pressed
					// The drawable is set again on each press before start, so a new press resumes
					// animating on the same view.
					fingerprint.setImageDrawable(fingerAnimation);
					fingerAnimation.start();

					loading.setImageDrawable (loadingAnimation);
					loadingAnimation.start();
				}

				// Returning true for ACTION_DOWN is what makes the view receive the ACTION_UP of
				// the same gesture.
				return true;

			}
		});
		
	}

	@Override
	protected void onDestroy() {
		// A pending launch and the dialog must not outlive this screen.
		if (handler != null) handler.removeCallbacksAndMessages(null);
		// Pdialog is built in onCreate, so it is non-null here.
		Pdialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Created inside the touch callback on the UI thread, so the no-argument Handler binds to the
	 * main looper, and handleMessage can touch the dialog and start activities.
	 */
	private class SplashHandler extends Handler {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Pdialog.dismiss();

			Intent i = new Intent(E1AM.this, ResultApp.class);
			startActivity(i);
			// Finishing after the launch takes this screen off the back stack, so going back from
			// ResultApp skips the scan.
			finish();
		}
	}

}
