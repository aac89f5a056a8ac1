/*
 * Sets up the DeviceManager singleton with the application context and loads the device list if
 * none is held yet. It then makes sure the shared multicast lock exists, starts MainActivity and
 * closes the loading screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.gooclient.def.LoadingActivity;
import com.gooclient.def.MainActivity;

import java.util.TimerTask;

public class InitTask extends TimerTask {

	final LoadingActivity activity;

    public InitTask(LoadingActivity activity){
        this.activity = activity;
    }

    @Override
	public void run() {
        DeviceManager instance = DeviceManager.getInstance();
        instance.init(this.activity.getApplicationContext());
        // Loading is skipped when devices are already held, so running this task again does not
        // reload them.
        if(!instance.hasDevices()) {
            instance.load();
        }else{
            Log.e("","do not load device");
        }

		if (AppState.multicastLock ==null) {
			WifiManager wifiManager = (WifiManager) this.activity.getSystemService(Context.WIFI_SERVICE);
			AppState.multicastLock = wifiManager.createMulticastLock("test wifi");
			Log.e("","test wifi:"+AppState.multicastLock.toString());
		}

        // MainActivity is started only after the device setup and lock creation have finished.
        Intent intent = new Intent(this.activity,MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
	}

}
