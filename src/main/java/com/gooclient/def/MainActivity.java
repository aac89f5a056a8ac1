/*
 * Builds the main screen in code: a horizontally scrolling toolbar row above the live view, both
 * inside a vertical scroll. One Player holds the connection; the toolbar, PTZ and secondary menu
 * listeners are built with this activity, and static getters expose the player, toolbar, view and
 * handler. Choosing a device goes through the device list in mode 5, whose result sets the target
 * and moves the view's selection. Back asks before exiting, and a message 102 on the handler
 * closes the screen.
 */
package com.gooclient.def;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gooclient.sieracloud.R;

import unnamed.ConfirmDialogListener;
import unnamed.DeviceManager;
import unnamed.MainMenuListener;
import unnamed.NoOpDialogListener;
import unnamed.Player;
import unnamed.PtzCommandListener;
import unnamed.PtzListener;
import unnamed.SecondaryMenuListener;
import unnamed.Toolbar;
import unnamed.VideoView;

/**
 * Main screen: the toolbar, the live view with its PTZ panel and the options menu.
 */
public class MainActivity extends Activity {

	private Player player;
	private Toolbar toolbar;
	private HorizontalScrollView toolbarRow;
	private VideoView videoView;
	private PtzListener ptzListener;
	private final SecondaryMenuListener secondaryMenu = new SecondaryMenuListener(this);
	/**
	 * Bound to the main looper so finish runs on the UI thread even when 102 is sent from another
	 * thread; every other message is consumed and ignored.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
		if (message.what == 102) {
			finish();
		}
		return true;
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.player = new Player(this);
		// Created before the video view, whose constructor takes it and redraws at once.
		this.ptzListener = new PtzCommandListener(this);
		this.toolbar = new Toolbar(this, new MainMenuListener(this));
		this.toolbarRow = new HorizontalScrollView(this);
		this.toolbarRow.addView(this.toolbar);
		this.videoView = new VideoView(this, this.ptzListener);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(this.toolbarRow);
		layout.addView(this.videoView);
		ScrollView screen = new ScrollView(this);
		screen.addView(layout);
		setContentView(screen);
	}

	public static Player getPlayer(MainActivity activity) {
		return activity.player;
	}

	public static Toolbar getToolbar(MainActivity activity) {
		return activity.toolbar;
	}

	public static VideoView getVideoView(MainActivity activity) {
		return activity.videoView;
	}

	public static Handler getHandler(MainActivity activity) {
		return activity.handler;
	}

	public static void showDeviceList(MainActivity activity) {
		Intent intent = new Intent(activity, ListActivity.class);
		intent.putExtra("mode", 5);
		// Request code 0 is never checked in onActivityResult; only the result code is.
		activity.startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1 is what the device list sets on a choice; a back press leaves the result
		// canceled and data null, so this check also guards the reads below.
		if (resultCode == 1) {
			String current = data.getStringExtra("current");
			// The target is set first, on the chosen channel with apply true, then the view moves
			// its selection to that device's list index and redraws.
			this.ptzListener.onSetTarget(current, data.getIntExtra("channel", 0), true);
			this.videoView.selectDevice(DeviceManager.getInstance().indexOf(current), false);
			refreshUi();
		}
	}

	/** Shows what plays and on which stream. */
	public void refreshUi() {
		// isMainStream reads the connection, so it is asked only when connected; setMainStream
		// redraws as well, and otherwise a plain redraw is done.
		if (this.player.isConnected()) {
			this.videoView.setMainStream(this.player.isMainStream());
		} else {
			this.videoView.update();
		}
	}

	public void openPage(int count) {
		// count is the cells per page; the view uses one column for 1 and two columns for any
		// other value.
		this.videoView.setPageSize(count);
	}

	public static void gotoPreset(MainActivity activity, int preset) {
		activity.player.gotoPreset(preset);
	}

	/** Toggles full screen: the toolbar is hidden or shown. */
	public static void performExtraAction(MainActivity activity) {
		// GONE rather than INVISIBLE, so the toolbar's height goes back to the live view.
		activity.toolbarRow.setVisibility(activity.toolbarRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public static void handleConfirm(MainActivity activity) {
		activity.player.close();
	}

	@Override
	public void onBackPressed() {
		// Back never exits directly; the activity stays until the ok listener, built with this
		// activity, acts on it.
		new AlertDialog.Builder(this).setMessage(R.string.exit_ask)
				.setPositiveButton(R.string.ok, new ConfirmDialogListener(this))
				.setNegativeButton(R.string.cancel, new NoOpDialogListener(this)).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		String[] labels = getResources().getStringArray(R.array.secondary_menu);
		for (int i = 0; i < labels.length; i++) {
			// Each item's id is its position in the label array, and that id is the index passed
			// on when it is chosen.
			menu.add(0, i, i, labels[i]);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, so none is passed on as unhandled.
		this.secondaryMenu.onMenuSelected(item.getItemId());
		return true;
	}
}
