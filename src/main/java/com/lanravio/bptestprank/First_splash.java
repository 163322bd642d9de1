/*
 * Splash screen that checks connectivity once through App_Internet.checkConnection. When
 * connected, it shows the loading image, hides the offline views, and after 3000 ms opens
 * Second_splash and finishes. Otherwise it shows the offline image, the retry button and the text,
 * and raises a long toast. Retry restarts this same screen so the check runs again, and onDestroy
 * clears the handler so no delayed launch survives the activity.
 */
package com.lanravio.bptestprank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravio.bptestprank.App_Adapter.App_Internet;

public class First_splash extends AppCompatActivity{
	private ImageView offlineImage;
	private ImageView loading;
	Button retry;
	TextView tv;
	/**
	 * Built during construction on the main thread, so the posted runnable runs on the main
	 * looper.
	 */
	Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_splash);
		offlineImage = (ImageView)findViewById(R.id.no_splash);
		retry = (Button)findViewById(R.id.retry);
		tv =  (TextView)findViewById(R.id.tv);
		loading=(ImageView)findViewById(R.id.wait);
		
		retry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing and then starting getIntent() creates a fresh instance that repeats
				// the whole onCreate check. Retry is the only way this code re-checks
				// connectivity.
				First_splash.this.finish();
				Intent intent = getIntent();
				  startActivity(intent);				
			}
		});
		if (App_Internet.checkConnection(getApplicationContext())) {
			
			loading.setVisibility(View.VISIBLE);
			offlineImage.setVisibility(View.INVISIBLE);
			retry.setVisibility(View.INVISIBLE);
			tv.setVisibility(View.INVISIBLE);
			
			// Handler tied to the main looper; onDestroy drops the runnable if the user leaves during
			// the 3000 ms.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Intent intent= new Intent(First_splash.this,Second_splash.class);
					startActivity(intent);
					// Finishing after the launch keeps the splash out of the back stack.
					First_splash.this.finish();
					
				}
			},3000);			
		} else {
			// The offline branch posts nothing, so this instance stays here until retry or back.
			loading.setVisibility(View.INVISIBLE);
			offlineImage.setVisibility(View.VISIBLE);
			retry.setVisibility(View.VISIBLE);
			tv.setVisibility(View.VISIBLE);
			Toast.makeText(this, "Internet Connection is required to proceed!", Toast.LENGTH_LONG).show();
		}
		
	}
	

	@Override
	protected void onDestroy() {
		// The null token removes every callback and message on this handler, covering the one
		// runnable posted above.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
