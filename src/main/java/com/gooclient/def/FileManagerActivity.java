/*
 * Lists the names of the files in the player's media folder, sorted, as plain one-line rows; no
 * row click listener is set.
 */
package com.gooclient.def;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import unnamed.Player;

/**
 * Lists the player's snapshot and recording files.
 */
public class FileManagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] files = Player.getFolder(this).list();
		// File.list returns null when the folder does not exist yet (Player only creates it when
		// writing a file), so an empty list is shown instead of the sort failing.
		files = files == null ? new String[0] : files;
		Arrays.sort(files);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
		setContentView(list);
	}
}
