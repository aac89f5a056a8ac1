/*
 * Handles clicks for four buttons of HelpAndFeedbackActivity, telling them apart by comparing the
 * clicked view with the activity's button fields. Back closes the screen, help and feedback each
 * open their own activity, and update asks the Umeng update agent for a forced update check. A
 * view that matches none of them does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.gooclient.def.FeedbackActivity;
import com.gooclient.def.HelpActivity;
import com.gooclient.def.HelpAndFeedbackActivity;
import com.umeng.update.UmengUpdateAgent;

public class HelpAndFeedbackClickListener implements View.OnClickListener {

    final HelpAndFeedbackActivity activity;

    public HelpAndFeedbackClickListener(HelpAndFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 返回
        if( view == this.activity.backButton){
            this.activity.finish();
            // 帮助
        }else if ( view == this.activity.helpButton ){
            Intent intent = new Intent(this.activity,HelpActivity.class);
            this.activity.startActivity(intent);
            // 反馈
        }else if ( view == this.activity.feedbackButton ){
            Intent intent = new Intent(this.activity,FeedbackActivity.class);
            this.activity.startActivity(intent);
            // 更新
        }else if ( view == this.activity.updateButton ){
            UmengUpdateAgent.forceUpdate(this.activity);
        }
    }
}
