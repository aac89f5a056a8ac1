package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.gooclient.sieracloud.R;

import java.util.Arrays;
import java.util.List;

/**
 * Row of toggle buttons built from the main menu labels; a press reports the item's index.
 * Only record mode, recording, sound, talk and PTZ stay checked.
 */
public class Toolbar extends LinearLayout {

	/**
	 * Indexes into R.array.main_menu for record mode, recording, sound, talk and PTZ, in that
	 * order.
	 */
	private static final List<Integer> TOGGLES = Arrays.asList(1, 4, 5, 6, 10);

	public Toolbar(Context context, final MenuListener listener) {
		super(context);
		String[] labels = getResources().getStringArray(R.array.main_menu);
		for (int i = 0; i < labels.length; i++) {
			final int index = i;
			final ToggleButton button = new ToggleButton(context);
			button.setText(labels[i]);
			button.setTextOn(labels[i]);
			button.setTextOff(labels[i]);
			button.setOnClickListener(v -> {
				if (!TOGGLES.contains(index)) {
					// Any other button acts as a plain press and is unchecked before the listener
					// runs.
					button.setChecked(false);
				}
				listener.onMenuSelected(index);
			});
			addView(button);
		}
	}

	private ToggleButton getItem(int index) {
		return (ToggleButton) getChildAt(index);
	}

	public void resetItem(int index) {
		getItem(index).setChecked(false);
	}

	public void setPtzChecked(boolean checked) {
		// These fixed indexes need at least 11 main menu labels.
		getItem(10).setChecked(checked);
	}

	/** Each of these takes the idle state: true shows the item unchecked. */
	public void setRecorded(boolean idle) {
		getItem(4).setChecked(!idle);
	}

	public void setSounded(boolean idle) {
		getItem(5).setChecked(!idle);
	}

	public void setTalked(boolean idle) {
		getItem(6).setChecked(!idle);
	}
}
