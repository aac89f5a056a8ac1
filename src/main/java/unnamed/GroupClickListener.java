package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.gooclient.def.ListActivity;

/**
 * Row click handler; mode 5 selects the group, other modes open it.
 */
public class GroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {

    final ListActivity activity;

    private GroupClickListener(ListActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is ignored and exists only as a public way to reach the private
     * constructor.
     */
    public GroupClickListener(ListActivity activity, GroupClickListener unused) {
        this(activity);
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View view,
                                int groupPosition, long id) {
        if (this.activity.mode == 5) {
            ListActivity.selectGroup(this.activity, groupPosition);
        } else {
            ListActivity.openGroup(this.activity, groupPosition);
        }
        // Returning false leaves the list's default expand and collapse handling in place.
        return false;
    }

}
