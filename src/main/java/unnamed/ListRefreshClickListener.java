/*
 * Runs ListActivity.refresh on the list activity whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.gooclient.def.ListActivity;

public class ListRefreshClickListener implements View.OnClickListener {

    final ListActivity activity;

    public ListRefreshClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListActivity.refresh(this.activity);
    }

}
