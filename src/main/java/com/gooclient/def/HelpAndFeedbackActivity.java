/*
 * Sets up the back, help, feedback and update buttons, all sharing one click listener built with
 * this activity, and registers a listener for the results of the update check. The buttons are
 * kept in public fields, where code outside the activity can reach them.
 */
package com.gooclient.def;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.gooclient.sieracloud.R;
import com.umeng.update.UmengUpdateAgent;

import unnamed.HelpAndFeedbackClickListener;
import unnamed.UpdateResponseListener;

/**
 * Help, feedback and the update check.
 */
public class HelpAndFeedbackActivity extends Activity {

	public Button backButton;
	public Button helpButton;
	public Button feedbackButton;
	public Button updateButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_and_feedback);
		this.backButton = findViewById(R.id.back);
		this.helpButton = findViewById(R.id.help);
		this.feedbackButton = findViewById(R.id.feedback);
		this.updateButton = findViewById(R.id.update);
		// One listener instance serves all four buttons, so it must tell them apart by the clicked
		// view.
		HelpAndFeedbackClickListener listener = new HelpAndFeedbackClickListener(this);
		this.backButton.setOnClickListener(listener);
		this.helpButton.setOnClickListener(listener);
		this.feedbackButton.setOnClickListener(listener);
		this.updateButton.setOnClickListener(listener);
		// Registered through a static method of the update agent, so answers to an update check
		// reach a listener holding this activity.
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
	}
}
