/*
 * Maps main menu positions 0 to 10 onto MainActivity actions: the device list, recording, the file
 * manager, a snapshot, audio, talk, two pages, settings and PTZ mode. Each toggle reads the
 * current state from the video view or the player, asks for the opposite, then sets the toolbar
 * from the result. Turning recording on unchecks PTZ and resets toolbar item 10, and turning PTZ
 * on resets item 1.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.gooclient.def.FileManagerActivity;
import com.gooclient.def.MainActivity;
import com.gooclient.def.SoftSetting;
import com.gooclient.sieracloud.R;

public class MainMenuListener implements MenuListener {

    final MainActivity activity;

    public MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelected(int selection) {
        switch (selection) {
            case 0:
                MainActivity.showDeviceList(this.activity);
                break;
            case 1:
                // The new state is the opposite of the video view's recording flag; the toolbar is
                // updated before the view is told.
                boolean recording = !MainActivity.getVideoView(this.activity).isRecording();
                if (recording) {
                    MainActivity.getToolbar(this.activity).setPtzChecked(false);
                    MainActivity.getToolbar(this.activity).resetItem(10);
                }
                MainActivity.getVideoView(this.activity).setRecording(recording);
                break;
            case 2:
                Intent intent = new Intent(this.activity.getApplicationContext(),FileManagerActivity.class);
                this.activity.startActivity(intent);
                break;
            case 3:
                MainActivity.getPlayer(this.activity).takeSnapshot();
                break;
            case 4:
                // The result of toggleRecording is inverted before it reaches the toolbar, so a
                // true result gives setRecorded(false).
                boolean idle = !MainActivity.getPlayer(this.activity).toggleRecording();
                MainActivity.getToolbar(this.activity).setRecorded(idle);
                break;
            case 5:
                // Audio is asked for the opposite of its current state; the toolbar shows the
                // inverse of the result, and a toast follows if enabling failed.
                boolean enableAudio = !MainActivity.getPlayer(this.activity).isAudioEnabled();
                // Example: with audio off, enableAudio is true; if the call returns false,
                // setSounded gets true and the audio_fail toast is shown.
                boolean statusAudio = MainActivity.getPlayer(this.activity).setAudioEnabled(enableAudio);
                MainActivity.getToolbar(this.activity).setSounded(!statusAudio);
                if(enableAudio && !statusAudio){
                    Toast.makeText(this.activity, this.activity.getResources().getText(R.string.audio_fail), Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                // Talk is toggled from its current state; audio gets the same request first, then
                // the sound and talk buttons show the inverse of their results.
                boolean enableTalk = !MainActivity.getPlayer(this.activity).isTalkEnabled();
                boolean statusTalk = MainActivity.getPlayer(this.activity).setAudioEnabled(enableTalk);
                MainActivity.getToolbar(this.activity).setSounded(!statusTalk);

                // Both the audio call and this talk call use the same enableTalk value, so turning
                // talk off also asks for audio off.
                boolean talk = MainActivity.getPlayer(this.activity).setTalkEnabled(enableTalk);
                MainActivity.getToolbar(this.activity).setTalked(!talk);
                break;
            case 7:
                this.activity.openPage(4);
                break;
            case 8:
                Intent infoIntent = new Intent(this.activity.getApplicationContext(),SoftSetting.class);
                this.activity.startActivity(infoIntent);
                break;
            case 9:
                this.activity.openPage(1);
                break;
            case 10:
                boolean ptz = !MainActivity.getVideoView(this.activity).isPtzEnabled();
                if(ptz){
                    MainActivity.getToolbar(this.activity).resetItem(1);
                }
                MainActivity.getToolbar(this.activity).setPtzChecked(ptz);
                MainActivity.getVideoView(this.activity).setPtzEnabled(ptz);
                // The view's stream mark is refreshed only when the player is connected and
                // AppState.supportsStreamSwitch is true; otherwise it keeps its previous value.
                if (MainActivity.getPlayer(this.activity).isConnected()&& AppState.supportsStreamSwitch) {
                    MainActivity.getVideoView(this.activity).setMainStream(MainActivity.getPlayer(this.activity).isMainStream());
                }
                break;
            // Positions outside 0 to 10 are ignored.
            default:
                break;
        }
    }

}
