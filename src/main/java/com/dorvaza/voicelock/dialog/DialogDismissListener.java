/*
 * On dismiss, recycles every contact photo in the dialog's list that is still live. It also
 * removes any pending call message with code 0, which stops the two-second auto-call from firing
 * after the dialog closes.
 */
package com.dorvaza.voicelock.dialog;

import android.content.DialogInterface;

import com.dorvaza.voicelock.util.Contact;

import java.util.Iterator;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final ContactPickDialog dialog;

    DialogDismissListener(ContactPickDialog pickDialog) {
        super();
        dialog = pickDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Iterator it = dialog.contacts.iterator();
        while (it.hasNext()) {
            Contact contact = (Contact) it.next();
            if (contact.photo != null && !contact.photo.isRecycled()) {
                contact.photo.recycle(); // free bitmap memory
            }
        }
        dialog.callHandler.removeMessages(0);
    }
}
