package com.gooclient.def;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.gooclient.sieracloud.R;
import com.goolink.comm.EyeDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddModeDialogListener;
import unnamed.AppState;
import unnamed.ChildClickListener;
import unnamed.Device;
import unnamed.DeviceManager;
import unnamed.DeviceScanner;
import unnamed.GroupClickListener;
import unnamed.GroupListAdapter;
import unnamed.ListFinishClickListener;
import unnamed.ListRefreshClickListener;

/**
 * Device list: in mode 5 a device is chosen for the main screen, in other modes it is opened for
 * editing; devices are added by ID, by IP address or by a LAN search.
 */
public class ListActivity extends Activity {

	public int mode;
	public String[] deviceIds;
	public List<Map<String, String>> groups = new ArrayList<>();
	public int[] channelCounts;
	public DeviceScanner scanner;
	private GroupListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		// The main screen sends mode 5 to pick a device; without an extra the list uses
		// AppState.defaultMode.
		this.mode = getIntent().getIntExtra("mode", AppState.defaultMode);
		this.adapter = new GroupListAdapter(this);
		ExpandableListView list = findViewById(R.id.list);
		list.setAdapter(this.adapter);
		list.setOnGroupClickListener(new GroupClickListener(this));
		list.setOnChildClickListener(new ChildClickListener(this));
		findViewById(R.id.close).setOnClickListener(new ListFinishClickListener(this));
		findViewById(R.id.refresh).setOnClickListener(new ListRefreshClickListener(this));
		findViewById(R.id.add).setOnClickListener(v -> new AlertDialog.Builder(this)
				.setItems(R.array.add_modes, new AddModeDialogListener(this)).show());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume, so edits made in the form opened from here show on return.
		refresh(this);
	}

	/** Rebuilds the rows from the saved devices and asks each camera for its channel count. */
	public static void refresh(ListActivity activity) {
		List<Device> devices = DeviceManager.getInstance().getDevices();
		// deviceIds, channelCounts and groups share indexes with the saved list, so one group
		// position indexes all three.
		activity.deviceIds = new String[devices.size()];
		activity.channelCounts = new int[devices.size()];
		activity.groups.clear();
		for (int i = 0; i < devices.size(); i++) {
			Device device = devices.get(i);
			activity.deviceIds[i] = device.id;
			// The channel count is asked of EyeDevice for every device each time the list is
			// rebuilt.
			activity.channelCounts[i] = EyeDevice.channelCount(device.id);
			Map<String, String> group = new HashMap<>();
			// Shown as name[id]; the add form rejects brackets in names, so this text keeps one
			// shape.
			group.put("g_text", device.name + "[" + device.id + "]");
			activity.groups.add(group);
		}
		activity.adapter.notifyDataSetChanged();
	}

	/** Returns the device, on channel 0, to the main screen. */
	public static void selectGroup(ListActivity activity, int groupPosition) {
		Intent intent = new Intent();
		intent.putExtra("current", activity.deviceIds[groupPosition]);
		intent.putExtra("channel", 0);
		// Result code 1 is the only one MainActivity.onActivityResult acts on.
		activity.setResult(1, intent);
		activity.finish();
	}

	/** Opens the form editing the device. */
	public static void openGroup(ListActivity activity, int groupPosition) {
		Intent intent = new Intent(activity, GooLinkAdd.class);
		intent.putExtra("gengxin", true);
		intent.putExtra("current", activity.deviceIds[groupPosition]);
		activity.startActivity(intent);
	}
}
