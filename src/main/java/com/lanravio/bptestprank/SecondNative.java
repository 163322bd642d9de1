package com.lanravio.bptestprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu after the splash screens: one button for each test, opening Gender, A3 or A5.
 */
public class SecondNative extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_native);
		open(this, R.id.test1, Gender.class);
		open(this, R.id.test2, A3.class);
		open(this, R.id.test3, A5.class);
	}

	/**
	 * Lets the activity's button with this id open the given screen; A1 uses it too.
	 */
	static void open(final Activity activity, int buttonId, final Class<?> screen) {
		// findViewById gives null for an id not in the current layout, so call this after
		// setContentView. The opener is not finished, so Back returns to it.
		activity.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, screen));
			}
		});
	}
}
