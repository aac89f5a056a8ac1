/*
 * Turns PTZ toolbar events from MainActivity into player calls. Each press of a direction, zoom,
 * focus or aperture button sends one EyeRemoteCommand, but only while the player is connected. The
 * release handlers call stopPtz with no such check, so a press starts motion that lasts until the
 * release. Presets go through MainActivity.gotoPreset with indexes 0 and 1, also only when
 * connected.
 */
package unnamed;

import com.gooclient.def.MainActivity;
import com.goolink.comm.EyeRemoteCommand;

import java.util.LinkedList;

public class PtzCommandListener implements PtzListener {

	final MainActivity activity;

	public PtzCommandListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPtzStop() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onItemSelected(final int index, final boolean item) {
		// Toolbar items 1 and 10 and the video view's modes are reset before the device checks, so
		// they are cleared even when the index turns out to be out of range.
		MainActivity.getToolbar(this.activity).resetItem(1);
		MainActivity.getToolbar(this.activity).resetItem(10);
		MainActivity.getVideoView(this.activity).resetModes();

		DeviceManager manager = DeviceManager.getInstance();
		assert manager.hasDevices();

		// A null list, or an index at or past its size, ends the call with no device selected. For
		// example, with 3 devices index 3 returns, while index 2 selects the third device.
		LinkedList devices = manager.getDevices();
		if (devices == null) {
			return;
		}

		if (index >= devices.size()) {
			return;
		}

		// The device is selected first, then refreshUi redraws the screen to match it.
		MainActivity.getVideoView(this.activity).selectDevice(index, false);
		this.activity.refreshUi();
	}

	@Override
	public void onSetTarget(String id, int channel, boolean apply) {
		// True applies the target; false clears it and refreshes the screen.
		if (apply) {
			MainActivity.getPlayer(this.activity).applyTarget(id, channel);
		} else {
			MainActivity.getPlayer(this.activity).clearTarget(id, channel);
			this.activity.refreshUi();
		}
	}

	@Override
	public void onDirectUpPressed() {
		// A press sends its command only when connected, but the matching release still calls
		// stopPtz whether or not the player is connected.
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.DirectUp);
		}
	}

	@Override
	public void onDirectUpReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onZoomOutPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.ZoomOut);
		}
	}

	@Override
	public void onZoomOutReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onDirectRightPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.DirectRight);
		}
	}

	@Override
	public void onDirectRightReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onFocusIncPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.FocusInc);
		}
	}

	@Override
	public void onFocusIncReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onDirectLeftPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.DirectLeft);
		}
	}

	@Override
	public void onDirectLeftReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onApertureIncPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.ApertureInc);
		}
	}

	@Override
	public void onApertureIncReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onApertureDecPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.ApertureDec);
		}
	}

	@Override
	public void onApertureDecReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onDirectDownPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.DirectDown);
		}
	}

	@Override
	public void onDirectDownReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onFocusDecPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.FocusDec);
		}
	}

	@Override
	public void onFocusDecReleased() {
		MainActivity.getPlayer(this.activity).stopPtz();
	}

	@Override
	public void onZoomInPressed() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.getPlayer(this.activity).sendPtzCommand(EyeRemoteCommand.ZoomIn);
		}
	}

	@Override
	public void onExtraAction() {
		// Unlike the presets, the extra action runs without a connection check.
		MainActivity.performExtraAction(this.activity);
	}

	@Override
	public void onPresetOne() {
		if(MainActivity.getPlayer(this.activity).isConnected()){
			// The two preset buttons map to preset indexes 0 and 1.
			MainActivity.gotoPreset(this.activity, 0);
		}
	}

	@Override
	public void onPresetTwo() {
		if (MainActivity.getPlayer(this.activity).isConnected()) {
			MainActivity.gotoPreset(this.activity, 1);
		}
	}

}
