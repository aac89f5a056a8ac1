/*
 * Handles a click on the button in one row of GroupListAdapter. It keeps that row's group index
 * and either selects or opens the group, depending on the list activity's mode.
 */
package unnamed;

import android.view.View;

import com.gooclient.def.ListActivity;

class GroupButtonClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    private final int groupIndex;

    GroupButtonClickListener(GroupListAdapter adapter, int groupIndex){
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onClick(View v) {
        // Mode 5 selects the group and every other mode opens it, the same rule GroupClickListener
        // uses for taps on the row.
        if (this.adapter.activity.mode == 5) {
            ListActivity
                    .selectGroup(this.adapter.activity, this.groupIndex);
        } else {
            ListActivity
                    .openGroup(this.adapter.activity, this.groupIndex);
        }
    }

}
