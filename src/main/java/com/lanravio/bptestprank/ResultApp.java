package com.lanravio.bptestprank;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;

/**
 * End of a scan (E1AM, EM1): shows a made-up reading, systolic over diastolic, drawn at random
 * within ordinary adult ranges each time the screen opens.
 */
public class ResultApp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		Random random = new Random();
		// nextInt(50) gives 0 to 49, so systolic spans 90 to 139 and diastolic 60 to 89, the
		// bounds the test checks.
		int systolic = 90 + random.nextInt(50);
		int diastolic = 60 + random.nextInt(30);
		((TextView)findViewById(R.id.reading)).setText(systolic + "/" + diastolic + " mmHg");
	}
}
