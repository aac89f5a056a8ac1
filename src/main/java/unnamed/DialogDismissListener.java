/*
 * Closes the dialog it is attached to, whichever button was tapped; nothing on the list activity
 * changes.
 */
package unnamed;

import android.content.DialogInterface;

import com.gooclient.def.ListActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    final ListActivity activity;

    public DialogDismissListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
