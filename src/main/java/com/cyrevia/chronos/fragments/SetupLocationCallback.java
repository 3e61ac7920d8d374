package com.cyrevia.chronos.fragments;

import android.view.View;

import app.ui.ContactsClickListener;

/**
 * The add and sync buttons of the contacts screen under the name the screen uses: kind 0 picks a
 * contact, kind 1 sends the contacts to the watch (ContactsClickListener's behaviour).
 */
public final class SetupLocationCallback implements View.OnClickListener {
    private final ContactsClickListener target;

    public SetupLocationCallback(ContactsFragment fragment, int kind) {
        this.target = new ContactsClickListener(fragment, kind);
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
