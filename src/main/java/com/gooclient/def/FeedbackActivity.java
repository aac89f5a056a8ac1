package com.gooclient.def;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.gooclient.sieracloud.R;

/**
 * Feedback screen; there is no feedback service here, so it only says so.
 */
public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The whole screen is this one text view; no layout resource is used.
		TextView text = new TextView(this);
		text.setText(R.string.no_feedback);
		setContentView(text);
	}
}
