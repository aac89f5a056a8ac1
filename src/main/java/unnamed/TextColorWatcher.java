/*
 * Recolors the name and address fields of GooLinkAdd on every text change: both turn red when
 * hasInvalidName reports a problem and black otherwise. The check runs only in onTextChanged, and
 * the before and after callbacks do nothing.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.gooclient.def.GooLinkAdd;

public class TextColorWatcher implements TextWatcher {

    final GooLinkAdd activity;

    public TextColorWatcher(GooLinkAdd activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable text) {

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start,
                              int before, int count) {
        // Both fields follow this one result, so an invalid name also turns the address red.
        if (GooLinkAdd.hasInvalidName(this.activity)) {
            GooLinkAdd.getNameView(this.activity).setTextColor(Color.RED);
            GooLinkAdd.getAddressView(this.activity).setTextColor(Color.RED);
        } else {
            GooLinkAdd.getNameView(this.activity).setTextColor(Color.BLACK);
            GooLinkAdd.getAddressView(this.activity).setTextColor(Color.BLACK);
        }
    }

}
