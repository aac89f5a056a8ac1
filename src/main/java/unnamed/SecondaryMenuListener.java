/*
 * Maps the positions of a shorter menu, 0 to 5, onto MainActivity actions. Positions 0 to 4 do the
 * same as MainMenuListener's positions 0, 2, 7, 8 and 9: the device list, the file manager, page
 * 4, settings and page 1. Position 5 switches the stream type, and any other position does
 * nothing.
 */
package unnamed;

import android.content.Intent;

import com.gooclient.def.FileManagerActivity;
import com.gooclient.def.MainActivity;
import com.gooclient.def.SoftSetting;

public class SecondaryMenuListener implements MenuListener {

    final MainActivity activity;

    public SecondaryMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelected(int selection) {
        switch (selection) {
            case 0:
                MainActivity.showDeviceList(this.activity);
                break;
            case 1:
                Intent intent = new Intent(this.activity.getApplicationContext(),FileManagerActivity.class);
                this.activity.startActivity(intent);
                break;
            case 2:
                this.activity.openPage(4);
                break;
            case 3:
                Intent infoIntent = new Intent(this.activity.getApplicationContext(),SoftSetting.class);
                this.activity.startActivity(infoIntent);
                break;
            case 4:
                this.activity.openPage(1);
                break;
            case 5:
                // switch the stream type only while connected
                if (MainActivity.getPlayer(this.activity).isConnected()) {
                    // The player is switched first, then the video view reads the player's value
                    // back, so the view shows what the player reports rather than the value that
                    // was asked for.
                    MainActivity.getPlayer(this.activity).setMainStream(
                            !MainActivity.getPlayer(this.activity).isMainStream());
                    MainActivity.getVideoView(this.activity).setMainStream(MainActivity.getPlayer(this.activity).isMainStream());
                }
                break;
            default:
                break;
        }
    }

}
