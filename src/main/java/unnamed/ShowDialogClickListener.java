/*
 * On a click, asks GooLinkAdd to build a dialog with itself as the context and shows it straight
 * away.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.gooclient.def.GooLinkAdd;

public class ShowDialogClickListener implements View.OnClickListener {

    final GooLinkAdd activity;

    public ShowDialogClickListener(GooLinkAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.activity.buildDialog(this.activity);
        dialog.show();
    }

}
