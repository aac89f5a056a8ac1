/*
 * Handles the result of the Umeng update agent's check for HelpAndFeedbackActivity. Status 0 shows
 * the agent's update dialog with the returned info, and statuses 1, 2 and 3 each show a short
 * toast from a string resource. The dialog and the toasts use the application context, not the
 * activity.
 */
package unnamed;

import android.widget.Toast;

import com.gooclient.def.HelpAndFeedbackActivity;
import com.gooclient.sieracloud.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UpdateResponseListener implements UmengUpdateListener {

    final HelpAndFeedbackActivity activity;

    public UpdateResponseListener(HelpAndFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus,UpdateResponse updateinfo) {
        // There is no default branch, so a status outside 0 to 3 shows nothing.
        switch (updateStatus) {
            case 0: // has update
                UmengUpdateAgent.showUpdateDialog(
                        this.activity.getApplicationContext(),updateinfo);
                break;
            case 1: // has no update
                Toast.makeText(this.activity.getApplicationContext(),
                        R.string.newest_version, Toast.LENGTH_SHORT).show();
                break;
            case 2: // none wifi
                Toast.makeText(this.activity.getApplicationContext(),
                        R.string.not_at_wifi,Toast.LENGTH_SHORT).show();
                break;
            case 3: // time out
                Toast.makeText(this.activity.getApplicationContext(),
                        R.string.IDS_Time_Out,Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
