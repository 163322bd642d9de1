/*
 * Shows a splash screen that checks connectivity once on creation: with a network it hides the
 * offline image, retry button and text, then after one second opens SecondNative and finishes;
 * without one it shows them along with a toast. Retry finishes and relaunches the activity with
 * its own intent, so the check runs again. The handler holds the delayed move, and onDestroy
 * clears it so a destroyed splash opens nothing.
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
import com.lanravio.bptestprank.App_Adapter.FBNativeAd;
import com.heyzap.sdk.ads.HeyzapAds;

public class Second_splash extends AppCompatActivity {
    private ImageView offlineImage;
    Button retry;
    TextView tv;
    /**
     * Created on the main thread, so its delayed runnable runs on the UI thread.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);
setContentView(R.layout.first_splash);
        offlineImage = (ImageView)findViewById(R.id.no_splash);
        retry = (Button)findViewById(R.id.retry);
        tv = (TextView)findViewById(R.id.tv);
        // The shared FBNativeAd instance gets a context before loadAd is called.
        FBNativeAd.getInstance().setContext(getApplicationContext());
        FBNativeAd.getInstance().loadAd(getString(R.string.fint));
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restart this activity to check the connection again
                finish();
                // The launch intent is still readable after finish, so a fresh instance starts
                // with it.
                Intent intent = getIntent();
                startActivity(intent);
            }
        });
        if(App_Internet.checkConnection(getApplicationContext()))
        {
            offlineImage.setVisibility(View.INVISIBLE);
            retry.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.INVISIBLE);
            // After a 1000 ms delay the next screen opens, unless this splash is destroyed first;
            // finish() removes this splash so Back does not return to it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Second_splash.this, SecondNative.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }else {
            offlineImage.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            // The screen waits here until retry is pressed.
            Toast.makeText(this, "Internet Connection is required to proceed!", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay cancels the move on.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
