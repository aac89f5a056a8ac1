/*
 * When a dialog button is tapped, finishes the loading screen, tells the Umeng analytics agent the
 * process is ending, then kills the app's own process.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Process;

import com.gooclient.def.LoadingActivity;
import com.umeng.analytics.MobclickAgent;

public class KillAppDialogListener implements DialogInterface.OnClickListener {

    final LoadingActivity activity;

    public KillAppDialogListener(LoadingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        // This call has to come before killProcess, because nothing runs after the process is
        // killed.
        MobclickAgent.onKillProcess(this.activity);
        Process.killProcess(Process.myPid());
    }

}
