/*
 * Runs ListActivity.refresh on the list activity from any dialog button; which button was tapped
 * does not matter.
 */
package unnamed;

import android.content.DialogInterface;

import com.gooclient.def.ListActivity;

public class ListRefreshDialogListener implements DialogInterface.OnClickListener {

    final ListActivity activity;

    public ListRefreshDialogListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ListActivity.refresh(this.activity);
    }

}
