/*
 * Binds the dialog's contact list to list rows. The count and each row come from the dialog's
 * contacts field, so rows line up with the indexes the click handler posts. Each row's views are
 * looked up once and cached in a ContactViewHolder stored as the view's tag. The dialog's
 * autoCallPending flag decides whether rows show a countdown progress bar and timer badge.
 */
package com.dorvaza.voicelock.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvaza.voicelock.R;
import com.dorvaza.voicelock.util.Contact;

public final class ContactAdapter extends BaseAdapter {
    final ContactPickDialog dialog;
    LayoutInflater inflater;

    public ContactAdapter(ContactPickDialog pickDialog, Context context) {
        super();
        dialog = pickDialog;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return dialog.contacts.size();
    }

    @Override
    public final Object getItem(int n) {
        // Returns the boxed position, not the Contact; code that needs the contact reads
        // dialog.contacts directly.
        return n;
    }

    @Override
    public final long getItemId(int n) {
        return n;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        ContactViewHolder contactViewHolder;
        Contact contact = (Contact) dialog.contacts.get(n);
        if (view == null) {
            contactViewHolder = new ContactViewHolder(dialog);
            view = inflater.inflate(R.layout.contacts_listitems, null);
            contactViewHolder.icon = (ImageView) view.findViewById(R.id.cont_icon);
            contactViewHolder.progressBar = (ProgressBar) view.findViewById(R.id.cont_progress);
            contactViewHolder.title = (TextView) view.findViewById(R.id.cont_title);
            contactViewHolder.subtitle = (TextView) view.findViewById(R.id.cont_subtitle);
            contactViewHolder.badge = (ImageView) view.findViewById(R.id.cont_badge);
            view.setTag(contactViewHolder);
        } else {
            contactViewHolder = (ContactViewHolder) view.getTag();
        }
        // Both branches set the progress bar and the badge, since a recycled row keeps whatever
        // the previous contact left on it.
        if (!dialog.autoCallPending) {
            contactViewHolder.progressBar.setVisibility(View.GONE);
            contactViewHolder.badge.setImageResource(R.drawable.auto_launch_disable);
        } else {
            contactViewHolder.progressBar.setVisibility(View.VISIBLE);
            contactViewHolder.badge.setImageResource(R.drawable.timer_head);
        }
        contactViewHolder.title.setText(contact.name);
        contactViewHolder.subtitle.setText(contact.phoneNumber);
        // Contacts without a photo get the default picture, which also replaces a photo left on a
        // recycled row.
        if (contact.photo != null) {
            contactViewHolder.icon.setImageBitmap(contact.photo);
        } else {
            contactViewHolder.icon.setImageResource(R.drawable.contactdefaultpic);
        }
        return view;
    }
}
