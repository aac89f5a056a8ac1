/*
 * Closes the list activity when the view this listener is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.gooclient.def.ListActivity;

public class ListFinishClickListener implements View.OnClickListener {

    final ListActivity activity;

    public ListFinishClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
