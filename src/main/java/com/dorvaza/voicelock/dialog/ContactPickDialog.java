/*
 * Shows the contacts held in the shared GlobalState list and lets the user call one. A row tap
 * goes through ContactClickListener to callHandler, which calls the contact at that index. With
 * exactly one contact and PKEY_AUTO_CALL on, the same message with index 0 is posted after two
 * seconds, so the call starts without a tap. The dismiss listener cancels that pending message and
 * recycles the contact photos.
 */
package com.dorvaza.voicelock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvaza.voicelock.R;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.SettingsStore;

import java.util.List;

public final class ContactPickDialog extends Dialog {
    boolean autoCallPending;
    Handler callHandler = new CallDispatchHandler(this);
    /**
     * Read once when the dialog is built, so a later replacement of GlobalState.contacts is not
     * seen here.
     */
    List contacts = GlobalState.contacts;

    private ContactAdapter adapter;
    private Button closeButton;
    private ListView contactList;
    private SettingsStore settings;
    private TextView titleView;

    /**
     * For zero or one row, sizes the list to the measured rows, caps the height at 150 and sets a
     * bottom margin of 10. For example, one row measuring 120 gives 120 plus 0 dividers, and a row
     * measuring 200 is cut to 150. Larger lists keep their layout height.
     */
    private void adjustListHeight() {
        ListAdapter listAdapter = contactList.getAdapter();
        if (listAdapter != null) {
            int n = listAdapter.getCount();
            if (n <= 1) {
                int sum = 0;
                for (int i = 0; i < n; i++) {
                    View view = listAdapter.getView(i, null, contactList);
                    view.measure(0, 0);
                    sum += view.getMeasuredHeight();
                }

                ViewGroup.LayoutParams layoutParams = contactList.getLayoutParams();
                layoutParams.height = sum + contactList.getDividerHeight() * (n - 1);
                if (layoutParams.height > 150) {
                    layoutParams.height = 150;
                }

                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 10);
                contactList.setLayoutParams(layoutParams);
            }
        }
    }

    public ContactPickDialog(Context context) {
        super(context, R.style.Theme_Dialog_Translucent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_dialog);
        settings = new SettingsStore(getContext());
        // A null or empty list has nothing to show, so the dialog closes itself at once.
        if (contacts != null && contacts.size() != 0) {
            titleView = (TextView) findViewById(R.id.contactlist_title);
            String title = "共找到<font color='#0066cc'>" + contacts.size() + "</font>位联系人";
            titleView.setText(Html.fromHtml(title));
            closeButton = (Button) findViewById(R.id.contaclist_close);
            contactList = (ListView) findViewById(R.id.contactlist);
            closeButton.setOnClickListener(new DismissClickListener(this));
            contactList.setOnItemClickListener(new ContactClickListener(this));
            if (contacts.size() == 1 && settings.getBoolean("PKEY_AUTO_CALL")) {
                callHandler.sendEmptyMessageDelayed(0, 2000L);
                autoCallPending = true;
            } else {
                autoCallPending = false;
            }
            // The adapter is attached after autoCallPending is set, because getView reads the flag
            // to pick the countdown display.
            adapter = new ContactAdapter(this, getContext());
            contactList.setAdapter(adapter);
            adjustListHeight();
            setOnDismissListener(new DialogDismissListener(this));
        } else {
            dismiss();
        }
    }
}
