package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedList;

/**
 * Keeps the saved devices, in list order, in SharedPreferences.
 */
public class DeviceManager {

	private static final DeviceManager instance = new DeviceManager();
	/**
	 * getDevices returns this list itself, so callers see every change and must reread indexes
	 * after a put.
	 */
	private final LinkedList<Device> devices = new LinkedList<>();
	private SharedPreferences preferences;

	public static DeviceManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		// Must run before load or put, which both use these preferences.
		this.preferences = context.getSharedPreferences("devices", Context.MODE_PRIVATE);
	}

	public boolean hasDevices() {
		return !this.devices.isEmpty();
	}

	public void load() {
		this.devices.clear();
		// Keys are count, idN and nameN with N from 0; a missing id or name reads as empty.
		int count = this.preferences.getInt("count", 0);
		for (int i = 0; i < count; i++) {
			this.devices.add(new Device(this.preferences.getString("id" + i, ""),
					this.preferences.getString("name" + i, "")));
		}
	}

	public LinkedList<Device> getDevices() {
		return this.devices;
	}

	/** The list index of the device with this id, -1 when there is none. */
	public int indexOf(String id) {
		for (int i = 0; i < this.devices.size(); i++) {
			// A null id never equals a stored one, so it gives -1.
			if (this.devices.get(i).id.equals(id)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Puts the device in the place of the one with id oldId, or of the one with its own id when
	 * oldId is null, or else at the end, and saves the list.
	 */
	public void put(String oldId, Device device) {
		int index = indexOf(oldId == null ? device.id : oldId);
		if (index < 0) {
			this.devices.add(device);
		} else {
			this.devices.set(index, device);
		}
		// The store is cleared and fully rewritten, so keys past the new count never linger. apply
		// writes in the background.
		SharedPreferences.Editor editor = this.preferences.edit().clear().putInt("count", this.devices.size());
		for (int i = 0; i < this.devices.size(); i++) {
			editor.putString("id" + i, this.devices.get(i).id).putString("name" + i, this.devices.get(i).name);
		}
		editor.apply();
	}
}
