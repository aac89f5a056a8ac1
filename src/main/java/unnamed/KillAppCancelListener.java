/*
 * When the dialog is cancelled, finishes the loading screen, lets the Umeng analytics agent record
 * that the process is ending, then kills the app's own process.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Process;

import com.gooclient.def.LoadingActivity;
import com.umeng.analytics.MobclickAgent;

public class KillAppCancelListener implements DialogInterface.OnCancelListener {

    final LoadingActivity activity;

    public KillAppCancelListener(LoadingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
        // This call has to come before killProcess, because nothing runs after the process is
        // killed.
        MobclickAgent.onKillProcess(this.activity);
        Process.killProcess(Process.myPid());
    }

}
