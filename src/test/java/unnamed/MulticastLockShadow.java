package unnamed;

import android.net.wifi.WifiManager;
import android.os.Binder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric makes a multicast lock without the binder that its toString() locks on; this gives
 * it one, as a device does.
 */
@Implements(WifiManager.class)
public class MulticastLockShadow extends ShadowWifiManager {

	/**
	 * The binder is set by reflection because mBinder is a private field.
	 */
	@Implementation
	@Override
	protected WifiManager.MulticastLock createMulticastLock(String tag) {
		WifiManager.MulticastLock lock = super.createMulticastLock(tag);
		ReflectionHelpers.setField(lock, "mBinder", new Binder());
		return lock;
	}
}
