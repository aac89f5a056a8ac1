package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service: nothing is collected here, so there is nothing to flush.
 */
public class MobclickAgent {

	public static void onKillProcess(Context context) {
	}
}
