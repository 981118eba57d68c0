/*
 * Places a phone call to the contact picked in the dialog. message.what carries an index into the
 * dialog's contact list, and handling it starts a call, records an analytics event and dismisses
 * the dialog.
 */
package com.dorvaza.voicelock.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;
import com.dorvaza.voicelock.util.Contact;

final class CallDispatchHandler extends Handler {
    final ContactPickDialog dialog;

    CallDispatchHandler(ContactPickDialog pickDialog) {
        super();
        dialog = pickDialog;
    }

    @Override
    public final void dispatchMessage(Message message) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // An index outside the list throws.
        intent.setData(Uri.parse("tel:" + ((Contact) dialog.contacts.get(message.what)).phoneNumber));
        // NEW_TASK lets the call start from a dialog context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.getContext().startActivity(intent);
        MobclickAgent.onEvent(dialog.getContext(), "VoiceLockCall");
        dialog.dismiss();
    }
}
