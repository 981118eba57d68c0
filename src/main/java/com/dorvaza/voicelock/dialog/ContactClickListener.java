/*
 * Turns a tap on a contact row into a call by posting the row position as the message code to the
 * dialog's call handler, which uses it as the list index.
 */
package com.dorvaza.voicelock.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ContactClickListener implements AdapterView.OnItemClickListener {
    final ContactPickDialog dialog;

    ContactClickListener(ContactPickDialog pickDialog) {
        super();
        dialog = pickDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        dialog.callHandler.sendEmptyMessage(position);
    }
}
