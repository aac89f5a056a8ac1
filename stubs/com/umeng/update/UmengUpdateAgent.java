/*
 * Off Wi-Fi posts status 2; otherwise reads a version code from umeng.update.url and posts 0 if
 * newer than installed, 1 if not, 3 on any failure, on the main thread.
 */
package com.umeng.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the update service: reads the newest version code from the URL in the system
 * property umeng.update.url and reports it to the listener on the main thread.
 */
public class UmengUpdateAgent {

	private static UmengUpdateListener listener;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void forceUpdate(final Context context) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			boolean wifi = network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
			int status = wifi ? 3 : 2;
			int newest = 0;
			if (wifi) {
				try {
					URLConnection connection = new URL(System.getProperty("umeng.update.url",
							"http://localhost:8080/version")).openConnection();
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
						newest = Integer.parseInt(in.readLine().trim());
					}
					status = newest > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode ? 0 : 1;
				} catch (Exception e) {
					// the read failed or timed out: status 3
				}
			}
			final int result = status;
			final UpdateResponse response = status == 0 ? new UpdateResponse(newest) : null;
			handler.post(() -> listener.onUpdateReturned(result, response));
		}).start();
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		Toast.makeText(context, "New version " + response.version, Toast.LENGTH_LONG).show();
	}
}
