/*
 * Settings screen with two entries, the device list and help and feedback, both handled by this
 * activity as their click listener.
 */
package com.gooclient.def;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gooclient.sieracloud.R;

/**
 * Settings: the device list for editing devices, and help and feedback.
 */
public class SoftSetting extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soft_setting);
		findViewById(R.id.devices).setOnClickListener(this);
		findViewById(R.id.help_feedback).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Any view other than the devices entry opens help and feedback; the list gets no mode
		// extra, so it takes AppState.defaultMode rather than the choosing mode 5.
		startActivity(new Intent(this, view.getId() == R.id.devices ? ListActivity.class : HelpAndFeedbackActivity.class));
	}
}
