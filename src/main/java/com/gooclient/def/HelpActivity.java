/*
 * Builds a flipper of the three help pictures inside the pages container and keeps a page/count
 * label beside it. The pager reports the page after each fling, counted from 1, to a callback
 * adapter built with this activity, and the label starts at the first page.
 */
package com.gooclient.def;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gooclient.sieracloud.R;

import unnamed.HelpCallbackAdapter;
import unnamed.HelpMoreClickListener;
import unnamed.HelpPager;

/**
 * Help pages turned by a fling, with the page shown as page/count.
 */
public class HelpActivity extends Activity {

	private static final int[] PAGES = {R.drawable.help_1, R.drawable.help_2, R.drawable.help_3};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);
		HelpPager pager = new HelpPager(this, new HelpCallbackAdapter(this));
		for (int page : PAGES) {
			ImageView image = new ImageView(this);
			image.setImageResource(page);
			pager.addView(image);
		}
		((ViewGroup) findViewById(R.id.pages)).addView(pager);
		findViewById(R.id.help_activity_more).setOnClickListener(new HelpMoreClickListener(this));
		// The flipper shows its first child before any fling, so the label starts at 1/3, matching
		// the pager's count from 1.
		handleResult(1);
	}

	/**
	 * Writes page/count, e.g. 2/3 for the second of three pictures; the count is PAGES.length, so
	 * adding a picture changes it too.
	 */
	public void handleResult(int page) {
		((TextView) findViewById(R.id.page)).setText(page + "/" + PAGES.length);
	}
}
