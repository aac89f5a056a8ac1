package unnamed;

import android.net.wifi.WifiManager;

/**
 * State shared by the screens and their listeners for the life of the process.
 */
public class AppState {

	/**
	 * Must be set before DeviceScanner runs, since it acquires and releases this lock.
	 */
	public static WifiManager.MulticastLock multicastLock;
	/** Set while the add form saves a device. */
	public static boolean isBusy;
	/**
	 * Device list mode when none is passed; only mode 5 picks a device for the main screen.
	 */
	public static int defaultMode = 0;
	/** Whether the connected camera has a main and a sub stream. */
	public static boolean supportsStreamSwitch;
	/** The ids of the devices now playing, null when none. */
	public static String[] playing;
}
