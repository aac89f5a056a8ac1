/*
 * Gives a dialog button a listener that does nothing, so tapping it has no effect from this code.
 */
package unnamed;

import android.content.DialogInterface;

import com.gooclient.def.MainActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    public NoOpDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do
    }

}
