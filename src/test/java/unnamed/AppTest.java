/*
 * Robolectric tests that drive the app's screens by clicks, dialog buttons, menu items and touch
 * events, then check the shared device manager, the static AppState fields and the fields the
 * camera connection keeps. Before each test, reset() fixes the known cameras and empties the saved
 * devices and AppState. start, follow and waitFor chain screens: follow takes the intent the last
 * screen started, checks its class and opens it. watching() walks the user's path to a playing
 * camera for the main-screen tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gooclient.def.*;
import com.gooclient.sieracloud.R;
import com.goolink.comm.EyeDevice;
import com.goolink.comm.EyeRemoteCommand;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric simulates Android, so screens, dialogs and toasts are inspected through their
 * shadows instead of on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Tests seed devices through this manager and read back what the screens saved, so it must be
	 * the same instance the screens use.
	 */
	final DeviceManager manager = DeviceManager.getInstance();

	@Before
	public void reset() {
		// The camera stub reads this property, so cameras A1 (2 channels) and B2 (1 channel)
		// exist; any other id, such as C3, has count -1 and cannot connect. It is set on every
		// reset because one test changes it and system properties outlive a test.
		System.setProperty("eye.devices", "A1:2,B2:1");
		manager.init(RuntimeEnvironment.getApplication());
		manager.getDevices().clear();
		// These static fields outlive activities, so each test starts not playing, not busy and
		// with no multicast lock.
		AppState.playing = null;
		AppState.isBusy = false;
		AppState.multicastLock = null;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs the activity through create, start and resume, so its views exist when this
		// returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the queue, so each call consumes one
		// start; it is null when none is left. The same intent is then reused so its extras reach
		// the new screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so
		// results posted from background threads run; the assert fails if the condition never
		// holds.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static AlertDialog dialog() {
		// The newest dialog shown anywhere; the cast assumes it is an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs work the click posted to the main looper before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static AlertDialog search(ListActivity list) throws InterruptedException {
		// The add button opens a chooser: item 0 opens the form by id, 1 by IP, 2 starts a LAN
		// search. Waiting until the latest dialog is a different one yields the search result.
		list.findViewById(R.id.add).performClick();
		AlertDialog chooser = dialog();
		shadowOf(chooser).clickOnItem(2);
		waitFor(() -> dialog() != chooser);
		return dialog();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String toastAfter(View button) throws InterruptedException {
		// Counting first means an earlier toast cannot satisfy the wait.
		int shown = ShadowToast.shownToastCount();
		button.performClick();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	static View row(ListActivity list, int index) {
		// The child at an index is the laid-out row, which these tests treat as the device at that
		// index in the manager.
		return ((ExpandableListView) list.findViewById(R.id.list)).getChildAt(index);
	}

	static void tap(ListActivity list, int index) {
		((ExpandableListView) list.findViewById(R.id.list)).performItemClick(row(list, index), index, index);
	}

	static ToggleButton item(MainActivity main, int index) {
		// Toolbar toggles in the order the tests use: 0 device list, 2 file list, 4 recording, 5
		// audio, 6 talk, 7 four cells, 8 settings, 9 one cell, 10 PTZ panel.
		return (ToggleButton) MainActivity.getToolbar(main).getChildAt(index);
	}

	static ViewGroup cells(MainActivity main) {
		// Child 1 of the video view holds the cells; child 2 is the PTZ panel.
		return (ViewGroup) MainActivity.getVideoView(main).getChildAt(1);
	}

	static View cell(MainActivity main, int index) {
		return cells(main).getChildAt(index);
	}

	static void touch(View view, int action) {
		// A zero-time event at (0,0); only the action matters to the views touched.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	void save(String... idsAndNames) {
		// Arguments alternate id then name; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < idsAndNames.length; i += 2) {
			manager.put(null, new Device(idsAndNames[i], idsAndNames[i + 1]));
		}
	}

	/** Opens the main screen and chooses the device in the device list, as a user does. */
	MainActivity watching(String id) {
		// Robolectric does not return results itself, so the list's result intent is handed to
		// main with result code 1.
		MainActivity main = start(MainActivity.class, null);
		item(main, 0).performClick();
		ListActivity list = follow(main, ListActivity.class);
		tap(list, manager.indexOf(id));
		shadowOf(main).receiveResult(list.getIntent(), 1, shadowOf(list).getResultIntent());
		return main;
	}

	// Loading screen

	@Test
	public void startOpensMainScreenWithSavedDevices() throws Exception {
		save("A1", "Door");
		// Only the manager's list is emptied, so "Door" appearing proves the loading screen
		// reloads saved devices.
		manager.getDevices().clear();
		LoadingActivity loading = start(LoadingActivity.class, null);
		waitFor(loading::isFinishing);
		assertNotNull(follow(loading, MainActivity.class));
		assertEquals("Door", manager.getDevices().get(0).name);
	}

	@Test
	public void noNetworkDialogEndsAppOnOkAndOnCancel() {
		// No active network makes the loading screen show its no-network dialog.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		LoadingActivity loading = start(LoadingActivity.class, null);
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(loading.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
		// Clearing the kill record makes the second check prove that cancelling kills the process
		// too.
		ShadowProcess.clearKilledProcesses();
		loading = start(LoadingActivity.class, null);
		dialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(loading.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
	}

	// Device list, form and LAN search

	@Test
	public void listShowsDevicesWithChannelCountsAndRefreshes() {
		save("A1", "Door", "C3", "Yard");
		ListActivity list = start(ListActivity.class, null);
		assertEquals("Door", text(row(list, 0), R.id.titleText));
		assertEquals("A1 2 channels", text(row(list, 0), R.id.content_001));
		// C3 is not in eye.devices, so its channel count is unknown and shows as "?".
		assertEquals("C3 ? channels", text(row(list, 1), R.id.content_001));
		// Refresh queries counts again, so the new property makes C3 show 4.
		System.setProperty("eye.devices", "C3:4");
		list.findViewById(R.id.refresh).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("C3 4 channels", text(row(list, 1), R.id.content_001));
		list.findViewById(R.id.close).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void infoButtonInModeFiveReturnsDevice() {
		save("A1", "Door", "B2", "Back");
		// In mode 5 the info button returns the row's id with result code 1 and closes the list;
		// in the default mode it starts nothing.
		ListActivity list = start(ListActivity.class, new Intent().putExtra("mode", 5));
		row(list, 1).findViewById(R.id.fuckallButton).performClick();
		assertEquals(1, shadowOf(list).getResultCode());
		assertEquals("B2", shadowOf(list).getResultIntent().getStringExtra("current"));
		assertTrue(list.isFinishing());
	}

	@Test
	public void defaultModeEditsDeviceInPlace() {
		save("A1", "Door", "B2", "Back");
		ListActivity list = start(ListActivity.class, null);
		row(list, 0).findViewById(R.id.fuckallButton).performClick();
		assertNull(shadowOf(list).getNextStartedActivity());
		tap(list, 0);
		GooLinkAdd form = follow(list, GooLinkAdd.class);
		assertEquals("A1", GooLinkAdd.getAddressView(form).getText().toString());
		GooLinkAdd.getNameView(form).setText("Porch");
		form.findViewById(R.id.submit).performClick();
		assertEquals("Porch", manager.getDevices().get(0).name);
		assertEquals(2, manager.getDevices().size());
	}

	@Test
	public void addByIdOrIpSavesDevice() throws Exception {
		ListActivity list = start(ListActivity.class, null);
		// Chooser item 0 opens the form by id and item 1 by IP, each with its own help text.
		int[] helps = {R.string.help_id, R.string.help_ip};
		for (int mode = 0; mode < 2; mode++) {
			list.findViewById(R.id.add).performClick();
			shadowOf(dialog()).clickOnItem(mode);
			GooLinkAdd form = follow(list, GooLinkAdd.class);
			form.findViewById(R.id.help).performClick();
			assertEquals(form.getString(helps[mode]), message(dialog()));
			GooLinkAdd.getNameView(form).setText("Gate" + mode);
			GooLinkAdd.getAddressView(form).setText("D" + mode);
			form.findViewById(R.id.submit).performClick();
			assertTrue(form.isFinishing());
		}
		// Reloading from storage proves both saves persisted; the list starts empty, so Gate1 is
		// second. A list label is name[address].
		manager.load();
		assertEquals("Gate1", manager.getDevices().get(1).name);
		assertEquals("Gate0[D0]", start(ListActivity.class, null).groups.get(0).get("g_text"));
	}

	@Test
	public void formRefusesInvalidNamePlayingDeviceAndBusyEdit() throws Exception {
		save("A1", "Door");
		GooLinkAdd form = start(GooLinkAdd.class, new Intent().putExtra("gengxin", true).putExtra("current", "A1"));
		View submit = form.findViewById(R.id.submit);
		// A bracket in the name turns the address field red and submit refuses it; an empty name
		// is refused too.
		GooLinkAdd.getNameView(form).setText("Do[or");
		assertEquals(Color.RED, GooLinkAdd.getAddressView(form).getCurrentTextColor());
		assertEquals(form.getString(R.string.invalid_device), toastAfter(submit));
		GooLinkAdd.getNameView(form).setText("");
		assertEquals(form.getString(R.string.invalid_device), toastAfter(submit));
		GooLinkAdd.getNameView(form).setText("Door");
		assertEquals(Color.BLACK, GooLinkAdd.getNameView(form).getCurrentTextColor());
		// An edit is refused while the device is playing, and while AppState.isBusy is set; the
		// form stays open.
		AppState.playing = new String[] {"A1"};
		assertEquals(form.getString(R.string.deviceplaying), toastAfter(submit));
		AppState.playing = null;
		AppState.isBusy = true;
		assertEquals(form.getString(R.string.alarm_modiffail), toastAfter(submit));
		assertFalse(form.isFinishing());
	}

	@Test
	public void lanSearchSavesNewCamerasAndTellsCount() throws Exception {
		save("A1", "Door");
		ListActivity list = start(ListActivity.class, null);
		AlertDialog found = search(list);
		// A1 is already saved, so only B2 is new: one found, saved as B2[B2] on OK.
		assertEquals(list.getString(R.string.found, 1), message(found));
		press(found, DialogInterface.BUTTON_POSITIVE);
		assertEquals("B2[B2]", list.groups.get(1).get("g_text"));
		// A second search finds nothing new; OK only closes that dialog. The first result dialog
		// is still usable, and its negative button closes the list.
		AlertDialog none = search(list);
		assertEquals(list.getString(R.string.none_found), message(none));
		press(none, DialogInterface.BUTTON_POSITIVE);
		assertFalse(none.isShowing() || list.isFinishing());
		press(found, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(list.isFinishing());
	}

	// Main screen

	@Test
	public void watchDeviceStartsAndStopsByLongPress() {
		save("A1", "Door", "B2", "Back", "C3", "Off");
		// C3 cannot connect, so watching it leaves the player disconnected.
		MainActivity main = watching("A1");
		Player player = MainActivity.getPlayer(main);
		assertEquals("A1", player.connection.id);
		assertEquals("Door" + main.getString(R.string.playing_main), ((TextView) cell(main, 0)).getText().toString());
		// A long press stops the playing cell; after item 7 splits into four cells, a long press
		// on cell 1 connects to B2.
		cell(main, 0).performLongClick();
		assertFalse(player.isConnected());
		item(main, 7).performClick();
		cell(main, 1).performLongClick();
		assertEquals("B2", player.connection.id);
		assertEquals(4, cells(main).getChildCount());
		assertFalse(MainActivity.getPlayer(watching("C3")).isConnected());
	}

	@Test
	public void toolbarItemsWhileWatching() {
		save("A1", "Door");
		MainActivity main = watching("A1");
		VideoView view = MainActivity.getVideoView(main);
		EyeDevice camera = MainActivity.getPlayer(main).connection;
		// Items 3 and 4 each leave a file, so the file list shows 2 entries. Turning recording off
		// closes the file and clears the field.
		item(main, 3).performClick();
		item(main, 4).performClick();
		assertTrue(item(main, 4).isChecked() && camera.recording.exists());
		item(main, 4).performClick();
		assertFalse(item(main, 4).isChecked() || camera.recording != null);
		item(main, 2).performClick();
		FileManagerActivity files = follow(main, FileManagerActivity.class);
		assertEquals(2, ((ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0)).getCount());
		item(main, 5).performClick();
		assertTrue(camera.audio && item(main, 5).isChecked());
		item(main, 6).performClick();
		// Talk turns audio on as well.
		assertTrue(camera.talk && item(main, 6).isChecked() && item(main, 5).isChecked());
		item(main, 1).performClick();
		assertTrue(view.isRecording() && item(main, 1).isChecked() && view.getChildAt(0).isShown());
		item(main, 10).performClick();
		// PTZ mode and item 1's mode exclude each other: turning one on turns the other off and
		// hides the PTZ panel.
		assertTrue(view.isPtzEnabled() && !view.isRecording() && !item(main, 1).isChecked() && item(main, 10).isChecked());
		assertTrue(view.getChildAt(2).isShown());
		item(main, 1).performClick();
		assertFalse(view.isPtzEnabled() || item(main, 10).isChecked() || view.getChildAt(2).isShown());
		item(main, 7).performClick();
		item(main, 9).performClick();
		assertEquals(1, cells(main).getChildCount());
		item(main, 8).performClick();
		follow(main, SoftSetting.class);
		// Item 8 opens settings without staying checked.
		assertFalse(item(main, 8).isChecked());
	}

	@Test
	public void optionsMenuItems() {
		save("A1", "Door");
		MainActivity main = watching("A1");
		// Menu item 5 switches to the sub stream and changes the cell label; 2 shows four cells, 4
		// one. Items 0, 1 and 3 open screens; the null entry is never used.
		shadowOf(main).clickMenuItem(5);
		assertFalse(MainActivity.getPlayer(main).connection.mainStream);
		assertEquals("Door" + main.getString(R.string.playing_sub), ((TextView) cell(main, 0)).getText().toString());
		shadowOf(main).clickMenuItem(2);
		assertEquals(4, cells(main).getChildCount());
		shadowOf(main).clickMenuItem(4);
		assertEquals(1, cells(main).getChildCount());
		Class<?>[] screens = {ListActivity.class, FileManagerActivity.class, null, SoftSetting.class};
		for (int i : new int[] {0, 1, 3}) {
			shadowOf(main).clickMenuItem(i);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void ptzPanelSendsCommandsOnlyWhileConnected() {
		save("A1", "Door", "B2", "Back");
		MainActivity main = watching("A1");
		EyeDevice camera = MainActivity.getPlayer(main).connection;
		item(main, 10).performClick();
		ViewGroup panel = (ViewGroup) MainActivity.getVideoView(main).getChildAt(2);
		// Panel child 0 moves up and 4 zooms in while held: ACTION_DOWN sends the command,
		// ACTION_UP stops it. Child 11 goes to preset 1; child 12 hides and shows the toolbar.
		touch(panel.getChildAt(0), MotionEvent.ACTION_DOWN);
		assertEquals(EyeRemoteCommand.DirectUp, camera.command);
		touch(panel.getChildAt(0), MotionEvent.ACTION_UP);
		assertNull(camera.command);
		touch(panel.getChildAt(4), MotionEvent.ACTION_DOWN);
		assertEquals(EyeRemoteCommand.ZoomIn, camera.command);
		touch(panel.getChildAt(4), MotionEvent.ACTION_UP);
		assertNull(camera.command);
		touch(panel.getChildAt(11), MotionEvent.ACTION_DOWN);
		assertEquals(1, camera.preset);
		touch(panel.getChildAt(12), MotionEvent.ACTION_DOWN);
		assertFalse(MainActivity.getToolbar(main).isShown());
		touch(panel.getChildAt(12), MotionEvent.ACTION_DOWN);
		assertTrue(MainActivity.getToolbar(main).isShown());
		item(main, 7).performClick();
		// Selecting another cell marks it with colour 0xFF1565C0 and turns PTZ mode off.
		cell(main, 1).performClick();
		cell(main, 3).performClick();
		assertEquals(0xFF1565C0, ((ColorDrawable) cell(main, 1).getBackground()).getColor());
		assertFalse(MainActivity.getVideoView(main).isPtzEnabled());
		// Once the player is closed, a press sends nothing, so the command stays null from the
		// last release.
		MainActivity.getPlayer(main).close();
		touch(panel.getChildAt(0), MotionEvent.ACTION_DOWN);
		assertNull(camera.command);
	}

	@Test
	public void backAsksThenStopsRecordingAndPlaying() throws Exception {
		save("A1", "Door");
		MainActivity main = watching("A1");
		EyeDevice camera = MainActivity.getPlayer(main).connection;
		// Recording is started so that confirming back has a recording to stop.
		item(main, 4).performClick();
		main.onBackPressed();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing() || camera.closed);
		main.onBackPressed();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing() && camera.closed && camera.recording == null);
		// After back closes the connection, turning audio on fails with a toast and the toggle
		// stays off.
		assertEquals(main.getString(R.string.audio_fail), toastAfter(item(main, 5)));
		assertFalse(item(main, 5).isChecked());
	}

	// Settings, help, feedback and update

	@Test
	public void settingsAndHelpButtonsOpenTheirScreens() {
		SoftSetting settings = start(SoftSetting.class, null);
		settings.findViewById(R.id.devices).performClick();
		// The settings device button opens the list in AppState.defaultMode.
		assertEquals(AppState.defaultMode, follow(settings, ListActivity.class).mode);
		settings.findViewById(R.id.help_feedback).performClick();
		HelpAndFeedbackActivity help = follow(settings, HelpAndFeedbackActivity.class);
		help.helpButton.performClick();
		follow(help, HelpActivity.class);
		help.feedbackButton.performClick();
		follow(help, FeedbackActivity.class);
		help.backButton.performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void updateCheckReportsEachStatus() throws Exception {
		HelpAndFeedbackActivity help = start(HelpAndFeedbackActivity.class, null);
		// Robolectric's default network is not Wi-Fi, so the check reports status 2.
		assertEquals(help.getString(R.string.not_at_wifi), toastAfter(help.updateButton));
		shadowOf(help.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		File version = File.createTempFile("version", ".txt");
		// A version code of 2 is newer than the installed one and shows the new-version toast; 1
		// is not newer. Deleting the file makes the read fail, giving status 3 and the time-out
		// text.
		System.setProperty("umeng.update.url", version.toURI().toString());
		Files.writeString(version.toPath(), "2\n");
		assertEquals("New version 2", toastAfter(help.updateButton));
		Files.writeString(version.toPath(), "1\n");
		assertEquals(help.getString(R.string.newest_version), toastAfter(help.updateButton));
		version.delete();
		assertEquals(help.getString(R.string.IDS_Time_Out), toastAfter(help.updateButton));
	}

	@Test
	public void helpPagesTurnOnFlingAndMoreOpensImage() {
		HelpActivity help = start(HelpActivity.class, null);
		View pager = ((ViewGroup) help.findViewById(R.id.pages)).getChildAt(0);
		int[] fling = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < 3; i++) {
			// x goes 300, 160, 20 at 0, 20, 40 ms: 280 px leftward in 40 ms, a fling to the next
			// of three pages.
			pager.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, fling[i], 300 - 140 * i, 50, 0));
		}
		assertEquals("2/3", ((TextView) help.findViewById(R.id.page)).getText().toString());
		help.findViewById(R.id.help_activity_more).performClick();
		// The more button opens a screen that shows an image.
		Image image = follow(help, Image.class);
		assertNotNull(((ImageView) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());
	}
}
