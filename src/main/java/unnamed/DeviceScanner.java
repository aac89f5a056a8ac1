/*
 * Runs a LAN search on a new thread with the shared multicast lock held, saving each found ID that
 * is not yet a device, named by its own ID. Then, on the UI thread, it shows how many were added:
 * with some it offers refresh or close for the list, with none just ok.
 */
package unnamed;

import android.app.AlertDialog;

import com.gooclient.def.ListActivity;
import com.gooclient.sieracloud.R;
import com.goolink.comm.EyeDevice;

/**
 * Searches the LAN for cameras off the main thread, saves the new ones and tells how many.
 */
public class DeviceScanner {

	public void start(final ListActivity activity) {
		new Thread(() -> {
			DeviceManager manager = DeviceManager.getInstance();
			int found = 0;
			// AppState.multicastLock must be set before start is called.
			AppState.multicastLock.acquire();
			for (String id : EyeDevice.search()) {
				if (manager.indexOf(id) < 0) {
					// With a null old id put would replace a device with this id, but the check
					// above means it always appends; each put rewrites every saved entry.
					manager.put(null, new Device(id, id));
					found++;
				}
			}
			AppState.multicastLock.release();
			final int count = found;
			// Dialogs must be built on the UI thread; count is a final copy because found changes
			// in the loop.
			activity.runOnUiThread(() -> {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				if (count > 0) {
					builder.setMessage(activity.getString(R.string.found, count))
							.setPositiveButton(R.string.refresh, new ListRefreshDialogListener(activity))
							.setNegativeButton(R.string.close, new ListFinishDialogListener(activity));
				} else {
					builder.setMessage(R.string.none_found)
							.setPositiveButton(R.string.ok, new DialogDismissListener(activity));
				}
				builder.show();
			});
		}).start();
	}
}
