/*
 * When the dialog's button is tapped, runs MainActivity's confirm step and then posts message 102
 * to the activity's handler, so the message is queued only after handleConfirm returns.
 */
package unnamed;

import android.content.DialogInterface;

import com.gooclient.def.MainActivity;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    public ConfirmDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.handleConfirm(this.activity);
        MainActivity.getHandler(this.activity).sendEmptyMessage(102);
    }

}
