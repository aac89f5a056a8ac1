/*
 * Fills the screen with a single help picture, with no layout file and no interaction.
 */
package com.gooclient.def;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.gooclient.sieracloud.R;

/**
 * Shows the help picture.
 */
public class Image extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.image);
		setContentView(image);
	}
}
