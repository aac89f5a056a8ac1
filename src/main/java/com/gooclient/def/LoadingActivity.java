package com.gooclient.def;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.gooclient.sieracloud.R;

import java.util.Timer;

import unnamed.InitTask;
import unnamed.KillAppCancelListener;
import unnamed.KillAppDialogListener;

/**
 * Loading screen: with a network it opens the main screen after a short delay, without one it
 * says so and ends the app.
 */
public class LoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.loading);
		setContentView(text);
		// getActiveNetworkInfo returns null with no active network, which takes the no-network
		// branch.
		NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			// InitTask runs after 500 ms on the Timer's own thread, not the UI thread.
			new Timer().schedule(new InitTask(this), 500);
		} else {
			new AlertDialog.Builder(this).setMessage(R.string.no_network)
					.setPositiveButton(R.string.ok, new KillAppDialogListener(this))
					.setOnCancelListener(new KillAppCancelListener(this)).show();
		}
	}
}
