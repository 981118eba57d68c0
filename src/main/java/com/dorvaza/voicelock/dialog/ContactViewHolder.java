/*
 * Caches the five views of one contact row, so ContactAdapter can rebind a recycled row without
 * repeating the findViewById lookups.
 */
package com.dorvaza.voicelock.dialog;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ContactViewHolder {
    final ContactPickDialog dialog;
    public ImageView badge;
    public ImageView icon;
    public ProgressBar progressBar;
    public TextView subtitle;
    public TextView title;

    public ContactViewHolder(ContactPickDialog pickDialog) {
        super();
        dialog = pickDialog;
    }
}
