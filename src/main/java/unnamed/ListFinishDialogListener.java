/*
 * Closes the list activity from any button of the dialog; which button was tapped does not matter.
 */
package unnamed;

import android.content.DialogInterface;

import com.gooclient.def.ListActivity;

public class ListFinishDialogListener implements DialogInterface.OnClickListener {

    final ListActivity activity;

    public ListFinishDialogListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

}
