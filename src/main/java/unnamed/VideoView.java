/*
 * Vertical layout of a REC label, a grid of device cells and a grid of PTZ buttons, all redrawn by
 * update from fields that the setters change. Cells come from the saved devices on the page
 * holding the selected index; cell taps, long presses and panel touches all go to the PtzListener.
 * Record and PTZ mode exclude each other, and leaving PTZ mode sends a stop.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooclient.sieracloud.R;

import java.util.Arrays;
import java.util.List;

/**
 * Live view: cells for 1 or 4 devices of the page that holds the selected one, a REC mark in
 * record mode and the PTZ panel in PTZ mode. No video is drawn; a cell names its device and marks
 * the one playing with its stream.
 */
public class VideoView extends LinearLayout {

	final PtzListener listener;
	private final TextView recMark;
	private final GridLayout cells;
	private final GridLayout panel;
	/**
	 * Cells per page: 1 gives one column, any other value two columns, so 4 fills a 2x2 grid.
	 */
	private int pageSize = 1;
	private int selected;
	private boolean recording;
	private boolean ptz;
	/**
	 * The stream named on the playing cell; true until setMainStream says otherwise, and set back
	 * to true on each long press.
	 */
	private boolean mainStream = true;

	public VideoView(Context context, final PtzListener listener) {
		super(context);
		this.listener = listener;
		setOrientation(VERTICAL);
		this.recMark = new TextView(context);
		this.recMark.setText(R.string.rec);
		this.recMark.setTextColor(Color.RED);
		this.cells = new GridLayout(context);
		this.panel = new GridLayout(context);
		this.panel.setColumnCount(4);
		String[] labels = getResources().getStringArray(R.array.ptz);
		// Press and release actions are matched to the ptz labels by position, so the label array
		// may hold at most 13 entries, in this order.
		Runnable[] presses = {listener::onDirectUpPressed, listener::onDirectDownPressed,
				listener::onDirectLeftPressed, listener::onDirectRightPressed, listener::onZoomInPressed,
				listener::onZoomOutPressed, listener::onFocusIncPressed, listener::onFocusDecPressed,
				listener::onApertureIncPressed, listener::onApertureDecPressed, listener::onPresetOne,
				listener::onPresetTwo, listener::onExtraAction};
		// Position 4, zoom in, is released with onPtzStop; the two presets and the extra action
		// have no release, so only their press fires.
		Runnable[] releases = {listener::onDirectUpReleased, listener::onDirectDownReleased,
				listener::onDirectLeftReleased, listener::onDirectRightReleased, listener::onPtzStop,
				listener::onZoomOutReleased, listener::onFocusIncReleased, listener::onFocusDecReleased,
				listener::onApertureIncReleased, listener::onApertureDecReleased, null, null, null};
		for (int i = 0; i < labels.length; i++) {
			final Runnable press = presses[i];
			final Runnable release = releases[i];
			Button button = new Button(context);
			button.setText(labels[i]);
			button.setOnTouchListener((v, event) -> {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					press.run();
				} else if (event.getAction() == MotionEvent.ACTION_UP && release != null) {
					release.run();
				}
				// Returning false lets the button still handle the touch itself, e.g. its pressed
				// state.
				return false;
			});
			// Four columns, each button a quarter of the screen width.
			this.panel.addView(button, getResources().getDisplayMetrics().widthPixels / 4, LayoutParams.WRAP_CONTENT);
		}
		addView(this.recMark);
		addView(this.cells);
		addView(this.panel);
		update();
	}

	/** Shows the devices of the selected one's page and the modes. */
	public void update() {
		List<Device> devices = DeviceManager.getInstance().getDevices();
		int columns = this.pageSize == 1 ? 1 : 2;
		int width = getResources().getDisplayMetrics().widthPixels / columns;
		// Cells are rebuilt from scratch each time, so their listeners capture the current
		// devices, stream and playing ids.
		this.cells.removeAllViews();
		this.cells.setColumnCount(columns);
		// Integer division rounds the selection down to its page start: with pageSize 4 and
		// selected 6, first is 4 and slots 4 to 7 are shown.
		int first = this.selected / this.pageSize * this.pageSize;
		for (int i = first; i < first + this.pageSize; i++) {
			final int index = i;
			// Slots past the list end become blank cells, e.g. 5 devices on the second page of 4
			// leave three blanks, which a tap still reports.
			final Device device = i < devices.size() ? devices.get(i) : null;
			final boolean playing = device != null && AppState.playing != null
					&& Arrays.asList(AppState.playing).contains(device.id);
			TextView cell = new TextView(getContext());
			cell.setText(device == null ? "" : device.name + (playing ? getResources().getString(
					this.mainStream ? R.string.playing_main : R.string.playing_sub) : ""));
			cell.setTextColor(Color.WHITE);
			cell.setBackgroundColor(i == this.selected ? 0xFF1565C0 : 0xFF424242);
			cell.setOnClickListener(v -> this.listener.onItemSelected(index, true));
			cell.setOnLongClickListener(v -> {
				if (device != null) {
					// A long press on a playing cell passes apply false, on any other true, always
					// on channel 0.
					this.listener.onSetTarget(device.id, 0, !playing);
					// a new connection starts on the main stream
					this.mainStream = true;
					update();
				}
				return true;
			});
			// Each cell is a 4:3 box one column wide, less 2 pixels each way; a 1080 px screen
			// with two columns gives 538 by 403.
			this.cells.addView(cell, width - 2, width * 3 / 4 - 2);
		}
		this.recMark.setVisibility(this.recording ? VISIBLE : GONE);
		this.panel.setVisibility(this.ptz ? VISIBLE : GONE);
	}

	public void selectDevice(int index, boolean play) {
		this.selected = index;
		if (play) {
			// With play true a device must exist at index, since get would throw otherwise.
			this.listener.onSetTarget(DeviceManager.getInstance().getDevices().get(index).id, 0, true);
		}
		update();
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		update();
	}

	public boolean isRecording() {
		return this.recording;
	}

	/** Record mode and PTZ mode exclude each other. */
	public void setRecording(boolean recording) {
		if (recording) {
			// Turning record on ends PTZ mode first, which sends a stop if PTZ was on.
			setPtzEnabled(false);
		}
		this.recording = recording;
		update();
	}

	public boolean isPtzEnabled() {
		return this.ptz;
	}

	public void setPtzEnabled(boolean ptz) {
		// The stop is sent only on a change from on to off, so repeated disables do not resend it.
		if (this.ptz && !ptz) {
			this.listener.onPtzStop();
		}
		if (ptz) {
			// Recording is cleared directly, without the extra redraw setRecording would do.
			this.recording = false;
		}
		this.ptz = ptz;
		update();
	}

	/** Ends record and PTZ mode. */
	public void resetModes() {
		// Each call redraws, so this updates twice.
		setRecording(false);
		setPtzEnabled(false);
	}

	public void setMainStream(boolean main) {
		this.mainStream = main;
		update();
	}
}
