/*
 * Turns a tap on a child row of the device list into a result for the calling screen: it sends
 * back the tapped group's device id and uses the child row as the channel, then closes the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.gooclient.def.ListActivity;
import com.gooclient.def.MainActivity;

public class ChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {

    final ListActivity activity;

    public ChildClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view,
                                int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(this.activity,MainActivity.class);
        // groupPosition indexes deviceIds directly, so the array must line up with the groups the
        // list shows.
        intent.putExtra("current", this.activity.deviceIds[groupPosition]);
        intent.putExtra("channel", childPosition);
        this.activity.setResult(1, intent);
        this.activity.finish();

        // Returning true marks the click as handled.
        return true;
    }

}
