package com.lanravio.bptestprank;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by Gender: one button for each scan, E1AM or EM1.
 */
public class A1 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1);
		// Runs after setContentView, since open looks up both buttons in layout a1.
		SecondNative.open(this, R.id.scan1, E1AM.class);
		SecondNative.open(this, R.id.scan2, EM1.class);
	}
}
