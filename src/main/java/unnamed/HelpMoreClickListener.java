/*
 * Opens the Image activity when the view with id help_activity_more is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.gooclient.def.HelpActivity;
import com.gooclient.def.Image;
import com.gooclient.sieracloud.R;

public class HelpMoreClickListener implements View.OnClickListener {

    final HelpActivity activity;

    public HelpMoreClickListener(HelpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by view id, so clicks from any other view fall to the default case
        // and do nothing.
        switch (v.getId()) {
            case R.id.help_activity_more:
                Intent intent = new Intent(activity,Image.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

}
