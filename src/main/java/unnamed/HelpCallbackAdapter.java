/*
 * Passes each integer result from an IntCallback straight to HelpActivity.handleResult and adds no
 * handling of its own.
 */
package unnamed;

import com.gooclient.def.HelpActivity;

public class HelpCallbackAdapter implements IntCallback {

    final HelpActivity activity;

    public HelpCallbackAdapter(HelpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int value) {
        activity.handleResult(value);
    }

}
