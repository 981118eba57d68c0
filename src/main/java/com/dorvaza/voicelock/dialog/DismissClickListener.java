/*
 * Closes the contact dialog when the close button is pressed; dismissing also runs the dialog's
 * dismiss listener.
 */
package com.dorvaza.voicelock.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final ContactPickDialog dialog;

    DismissClickListener(ContactPickDialog pickDialog) {
        super();
        dialog = pickDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
