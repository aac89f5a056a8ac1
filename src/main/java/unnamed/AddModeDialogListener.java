/*
 * Handles a choice from a three-item dialog shown by ListActivity. The first two items open
 * GooLinkAdd with the same extras and differ only in the addMode value. The third item starts a
 * DeviceScanner from the activity, and first creates the shared multicast lock in AppState if it
 * does not exist yet.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.gooclient.def.GooLinkAdd;
import com.gooclient.def.ListActivity;

public class AddModeDialogListener implements DialogInterface.OnClickListener {

    final ListActivity activity;

    public AddModeDialogListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped item; any position other than 0, 1 or 2 does
        // nothing.
        switch (which) {
            case 0:
                Intent intent = new Intent(this.activity,GooLinkAdd.class);
                intent.putExtra("comefrom", 0);
                intent.putExtra("gengxin", false);
                intent.putExtra("addMode",1);
                this.activity.startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(this.activity,GooLinkAdd.class);
                intent1.putExtra("comefrom", 0);
                intent1.putExtra("gengxin", false);
                intent1.putExtra("addMode",2);
                this.activity.startActivity(intent1);
                break;
            case 2:
                WifiManager wifiManager = (WifiManager) this.activity.getSystemService(Context.WIFI_SERVICE);
                // The lock is created only once and kept in AppState, so this listener and
                // InitTask share one instance, and later taps reuse it.
                if(AppState.multicastLock ==null){
                    AppState.multicastLock = wifiManager.createMulticastLock("test wifi");
                }
                // Any scanner the activity already held is replaced by a new one before that one
                // is started.
                this.activity.scanner = new DeviceScanner();
                this.activity.scanner.start(this.activity);
                break;
            default:
                break;
        }
    }

}
