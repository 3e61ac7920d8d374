/*
 * Handles two clicks on the contacts screen. Kind 0 opens the system phone-contact picker once
 * contact access is granted. Any other kind sends a contacts command through ForegroundService and
 * then calls ContactsFragment.sendContacts with the static contacts and sosContact.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.ContactsFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.ble.WearfitBleManager;
import kotlin.jvm.internal.Intrinsics;
import packets.PacketFactory;

// kind 0 picks a contact (asking for the permission first), any other kind sends the contacts
public final class ContactsClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactsFragment fragment;

    public ContactsClickListener(ContactsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    // Below API 23 there are no runtime permissions, so the picker opens directly;
                    // otherwise it opens only when the check returns 0, the granted code. The
                    // picker's result comes back to the fragment under pickContactRequest.
                    if (Build.VERSION.SDK_INT < 23 || f1.j_2.checkSelfPermission(this.fragment.W(), "android.permission.READ_CONTACTS") == 0) {
                        this.fragment.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), this.fragment.pickContactRequest);
                        return;
                    } else {
                        // Without the permission, no picker opens on this click; the user has to
                        // click again after granting it.
                        e1.e_2.a(this.fragment.W(), new String[]{"android.permission.READ_CONTACTS"}, 100);
                        return;
                    }
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    if (!new ForegroundService().sendData(PacketFactory.contactsCommand(WearfitBleManager.mode, true), false)) {
                        Toast.makeText(this.fragment.X(), R.string.not_connect, 0).show();
                    }
                    // The contacts are sent whether or not the sync command went through.
                    ContactsFragment.sendContacts(ContactsFragment.contacts, ContactsFragment.sosContact);
                    return;
                }
        }
    }
}
