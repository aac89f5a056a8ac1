/*
 * Callbacks from the live view: a cell tap with its index, a long press that sets a target with
 * whether to apply it, and the PTZ panel buttons, most as pressed and released pairs.
 */
package unnamed;

/**
 * Receives the live view's cell, PTZ panel and preset events.
 */
public interface PtzListener {

	void onPtzStop();

	void onItemSelected(int index, boolean item);

	void onSetTarget(String id, int channel, boolean apply);

	void onDirectUpPressed();

	void onDirectUpReleased();

	void onZoomOutPressed();

	void onZoomOutReleased();

	void onDirectRightPressed();

	void onDirectRightReleased();

	void onFocusIncPressed();

	void onFocusIncReleased();

	void onDirectLeftPressed();

	void onDirectLeftReleased();

	void onApertureIncPressed();

	void onApertureIncReleased();

	void onApertureDecPressed();

	void onApertureDecReleased();

	void onDirectDownPressed();

	void onDirectDownReleased();

	void onFocusDecPressed();

	void onFocusDecReleased();

	/**
	 * There is no zoom-in release; the view calls onPtzStop when that button is let go.
	 */
	void onZoomInPressed();

	void onExtraAction();

	void onPresetOne();

	void onPresetTwo();
}
