/*
 * Handles taps on a group row of the device list: in mode 5 the tapped group is selected,
 * otherwise it is opened, both through ListActivity's static helpers.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.gooclient.def.ListActivity;

public class GroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {

    final ListActivity activity;

    public GroupClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View view,
                                int groupPosition, long id) {
        if (this.activity.mode == 5) {
            ListActivity.selectGroup(this.activity, groupPosition);
        } else {
            ListActivity.openGroup(this.activity, groupPosition);
        }
        // Returning false leaves the click unconsumed, so the list view still runs its own default
        // group-click handling afterwards.
        return false;
    }

}
