/*
 * Holds the four views of one group row, so GroupListAdapter looks them up once per inflated row
 * and then reads them back from the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class  GroupViewHolder {

    public TextView contentText ;
    public TextView titleView;
    public ImageView moreButton;
    public ImageView iconView;
    final GroupListAdapter adapter;

    public GroupViewHolder(GroupListAdapter groupListAdapter) {
        this.adapter = groupListAdapter;
    }
}
