/*
 * Runs the submit step of GooLinkAdd. It refuses with a toast when the status is 1 and
 * AppState.isBusy is set, and refuses with another toast when the activity's currentDevice is
 * among the names GooLinkAdd reports. Only when neither applies does it mark the activity busy and
 * call startAdd.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.gooclient.def.GooLinkAdd;
import com.gooclient.sieracloud.R;

public class SubmitClickListener implements View.OnClickListener {

    final GooLinkAdd activity;

    public SubmitClickListener(GooLinkAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Both conditions are needed for this refusal; status 1 alone still goes on to the playing
        // check.
        if((GooLinkAdd.getStatus(activity)==1)&&AppState.isBusy ){
            Toast.makeText(activity, R.string.alarm_modiffail, Toast.LENGTH_SHORT).show();
        }else{
            // refuse to modify a device that is currently playing
            boolean isPlaying = false;
            System.out.println("**runsDeviceName**"+GooLinkAdd.getDeviceNames(activity));
            // A null names array skips the loop and null entries are passed over; the first name
            // equal to currentDevice ends the search.
            if(GooLinkAdd.getDeviceNames(activity)!=null)
                for (int  c = 0; c < GooLinkAdd.getDeviceNames(activity).length; c++) {
                    System.out.println("**runsDeviceName**"+GooLinkAdd.getDeviceNames(activity)[c]);
                    System.out.println("**current1**"+activity.currentDevice);
                    if(GooLinkAdd.getDeviceNames(activity)[c]!=null){
                        if(GooLinkAdd.getDeviceNames(activity)[c].equals(activity.currentDevice)){
                            isPlaying = true ;
                            break ;
                        }
                    }
                }
            if(isPlaying){
                Toast.makeText(activity, activity.getResources().getText(R.string.deviceplaying), Toast.LENGTH_SHORT).show() ;
                return ;
            }

            GooLinkAdd.setBusy(activity, true);
            GooLinkAdd.startAdd(activity);
        }
    }

}
