/*
 * Supplies the device list's groups to an ExpandableListView, reading the rows from the activity's
 * groups and their channel counts from channelCounts at the same position. Each row is built from
 * a text of the form title[subtitle], and row views are reused through a GroupViewHolder stored as
 * the row's tag. Groups report zero children, so the child methods return empty values. Outside
 * the default mode, each row's button also gets a GroupButtonClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gooclient.def.ListActivity;
import com.gooclient.sieracloud.R;

public class GroupListAdapter extends BaseExpandableListAdapter {

    final ListActivity activity;

    public GroupListAdapter(ListActivity activity) {
        this.activity = activity;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The g_text entry is the text that getGroupView splits into a title and a subtitle.
        return activity.groups.get(groupPosition).get("g_text").toString();
    }

    @Override
    public int getGroupCount() {
        // The count comes from groups alone, so channelCounts must have at least as many entries
        // as groups has.
        return this.activity.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition,
                             boolean isExpanded, View convertView,
                             ViewGroup parent) {
        System.out.println("getView " + groupPosition + " "
                + convertView);

        GroupViewHolder holder;
        // A null convertView means there is no row to reuse. The layout is inflated, its four
        // views are looked up once and kept in a holder attached as the tag, and reused rows just
        // read that holder back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.goolink_listview, null);

            holder = new GroupViewHolder(this);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.content_001);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.titleText);
            holder.moreButton = (ImageView) convertView
                    .findViewById(R.id.fuckallButton);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // group text has the form title[subtitle]
        String s = getGroup(groupPosition).toString();
        // Example: "Cam1[Home]" gives the title "Cam1" and the subtitle "Home"; a text without "["
        // or "]" makes indexOf return -1, and substring then throws.
        String title = s.substring(0, s.indexOf("["));
        String subtitle = s.substring(s.indexOf("[") + 1, s
                .indexOf("]"));
        // A negative count is shown as "?". With subtitle "Home", a count of 4 gives "Home 4
        // channels" and -1 gives "Home ? channels".
        String channels = this.activity.channelCounts[groupPosition] < 0 ? "?"
                : this.activity.channelCounts[groupPosition] + "";
        String content = subtitle + " " + channels + " channels";

        holder.contentText.setText(content);
        holder.titleView.setText(title);
        holder.moreButton.setBackgroundResource(R.drawable.info);

        // The listener is set only outside the default mode; a reused row in the default mode
        // keeps whatever listener its view already had.
        if (this.activity.mode != AppState.defaultMode) {
            holder.moreButton
                    .setOnClickListener(new GroupButtonClickListener(this,groupPosition));
        }

        holder.iconView
                .setBackgroundResource(R.drawable.list_activity_device_im);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, as getGroupId and getChildId return, and they are
        // reported as stable.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
