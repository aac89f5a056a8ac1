package com.gooclient.def;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.gooclient.sieracloud.R;

import unnamed.AppState;
import unnamed.Device;
import unnamed.DeviceManager;
import unnamed.ShowDialogClickListener;
import unnamed.SubmitClickListener;
import unnamed.TextColorWatcher;

/**
 * Form that adds a device by its ID or IP address, or edits a saved one.
 */
public class GooLinkAdd extends Activity {

	/** The id of the device edited, null for a new one. */
	public String currentDevice;
	private EditText nameView;
	private EditText addressView;
	private int addMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goolink_add);
		this.nameView = findViewById(R.id.name);
		this.addressView = findViewById(R.id.address);
		// Add mode defaults to 1; only 2 makes the help dialog explain IP address entry.
		this.addMode = getIntent().getIntExtra("addMode", 1);
		this.currentDevice = getIntent().getStringExtra("current");
		// Edit mode needs "current" to name a saved device, because the form is filled in from
		// that device.
		if (getStatus(this) == 1) {
			DeviceManager manager = DeviceManager.getInstance();
			Device device = manager.getDevices().get(manager.indexOf(this.currentDevice));
			this.nameView.setText(device.name);
			this.addressView.setText(device.id);
		}
		TextColorWatcher watcher = new TextColorWatcher(this);
		this.nameView.addTextChangedListener(watcher);
		this.addressView.addTextChangedListener(watcher);
		findViewById(R.id.help).setOnClickListener(new ShowDialogClickListener(this));
		findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
	}

	/** 1 while editing a saved device, 0 for a new one. */
	public static int getStatus(GooLinkAdd activity) {
		return activity.getIntent().getBooleanExtra("gengxin", false) ? 1 : 0;
	}

	/** The ids of the devices playing, null when none. */
	public static String[] getDeviceNames(GooLinkAdd activity) {
		return AppState.playing;
	}

	public static void setBusy(GooLinkAdd activity, boolean busy) {
		AppState.isBusy = busy;
	}

	/** Saves the device, in the place of the edited one, and closes the form. */
	public static void startAdd(GooLinkAdd activity) {
		String address = activity.addressView.getText().toString().trim();
		// Only the address is trimmed, so an address of blanks counts as empty, while the name is
		// saved exactly as typed.
		if (hasInvalidName(activity) || address.isEmpty()) {
			Toast.makeText(activity, R.string.invalid_device, Toast.LENGTH_SHORT).show();
		} else {
			// A null currentDevice replaces a saved device with the same address or else appends;
			// otherwise the edited device is replaced in place.
			DeviceManager.getInstance().put(activity.currentDevice,
					new Device(address, activity.nameView.getText().toString()));
			activity.finish();
		}
		// The busy flag is cleared whether or not the save went through.
		setBusy(activity, false);
	}

	/** A name must not be empty nor hold the brackets that the list's name[id] text uses. */
	public static boolean hasInvalidName(GooLinkAdd activity) {
		String name = activity.nameView.getText().toString();
		return name.isEmpty() || name.contains("[") || name.contains("]");
	}

	public static EditText getNameView(GooLinkAdd activity) {
		return activity.nameView;
	}

	public static EditText getAddressView(GooLinkAdd activity) {
		return activity.addressView;
	}

	/** Explains what the address field takes in this add mode. */
	public Dialog buildDialog(Context context) {
		// addMode 2 is IP address entry; any other mode shows the ID help.
		return new AlertDialog.Builder(context)
				.setMessage(this.addMode == 2 ? R.string.help_ip : R.string.help_id)
				.setPositiveButton(R.string.ok, null).create();
	}
}
