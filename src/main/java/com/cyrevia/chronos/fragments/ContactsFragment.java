/*
 * Shows the contacts stored for the watch and sends them to it as byte packets. F inflates the
 * layout, checks that every required view exists and builds the binding, then reads the SOS index,
 * the contact cap and the sync flag from shared preferences. N loads the saved list from DbHandler
 * into the static contacts list, fills the RecyclerView and hides the getContextProvider view once
 * the cap is reached. C handles a picked contact: it cleans the number, appends the entry and
 * saves the whole list again. The static contacts list and sosContact are shared by every instance
 * and by sendContacts, which sends a count packet and then a name packet and a number packet for
 * each contact.
 */
package com.cyrevia.chronos.fragments;

import app.adapters.ContactAdapter;
import app.binding.ScreenFactory;
import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import app.layout.ItemDecoration;
import app.ble.WearfitBleManager;
import prefs.PrefsUtil;
import com.cyrevia.chronos.fragments.SetupLocationCallback;
import app.ui.SyncToggleListener;
import app.ui.FragmentCallbackAdapter;
import app.ui.ContactsClickListener;
import app.watchface.NamedEntry;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.github.angads25.toggle.widget.LabeledSwitch;

import d0.f_2;

import i2.z_2;

import ie.a_2;
import ie.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import n6.o_2;

/**
 * Keeps view references in binding between F and H, while the contact list lives in static fields
 * that outlive any one instance.
 */
public final class ContactsFragment extends z_2 {
    /**
     * Set in F once every view is found and cleared in H, which is why N checks it for null before
     * use.
     */
    public ScreenFactory binding;

    /**
     * Index into contacts of the SOS entry; F reads it from the sos_contact preference and N
     * resets it to 0 when it points past the end, e.g. 5 with only 3 contacts.
     */
    public static int sosContact;
    /**
     * Shared list of NamedEntry items; N replaces it with the list from DbHandler and C appends to
     * it.
     */
    public static ArrayList contacts;


    public DbHandler dbHandler;
    public final ContactAdapter adapter;
    /**
     * Request code checked in C, so only results for this value are read as a picked contact.
     */
    public final int pickContactRequest;
    /**
     * Cap on stored contacts; F never lets it fall below 8, and N compares the list size against
     * it.
     */
    public int maxContacts;


    /**
     * Sends one header packet with the SOS index and the contact count, then a name packet and a
     * number packet for each contact, each through a new ForegroundService with false as the
     * second argument. An empty list still sends the header with a count of 0.
     */
    public static void sendContacts(ArrayList contacts, int sosIndex)
    {
        // An index past the end falls back to 0; for an empty list this also gives 0, since 0 >=
        // 0.
        if (sosIndex >= contacts.size()) {
            sosIndex = 0;
        }

        // first packet: SOS contact index and number of contacts
        byte[] banks = WatchUtilsKt.toByteArray(0xab, 0x00, 5, 0xff, 0xa5, 0x80, sosIndex, contacts.size());
        new ForegroundService().sendData(banks, false);

        for (int i = 0; i < contacts.size(); ++i) {
            String t16;

            String cName = ((NamedEntry) contacts.get(i)).getName();
            // Zero-based slot, written into both packets of this contact.
            byte i2 = (byte) i;
            byte[] header;

            byte[] end = WatchUtilsKt.toByteArray(0xab, 0x00);


            byte[] iii = WatchUtilsKt.toByteArray(0xff, 0xa2);
            // The name is encoded with the charset a_2.a before any length check, so the 33-byte
            // cut below counts bytes, not characters.
            byte[] name = cName.getBytes(a_2.a);

            // names are cut to at most 33 bytes
            byte[] name2;
            if (name.length > 33) {
                name2 = Arrays.copyOfRange(name, 0, 33);
            } else {
                name2 = name;
            }

            // The length byte is the name bytes plus 3, e.g. a 10-byte name gives 13.
            byte cLen = (byte) (3 + name2.length);

            byte[] start;
            byte[] second;

            // The name header is built from the 0xab 0x00 lead, the length byte, the 0xff 0xa2
            // marker and the slot index, combined through i_2.X and i_2.Z.
            header = i_2.X(i2, i_2.Z(i_2.X(cLen, end), iii));
            // A name over 14 bytes becomes its first 14 bytes, a zero byte and the rest, e.g. a
            // 20-byte name gives 14 + 1 + 6 bytes after the header.
            if (name2.length > 14) {
                // a zero byte starts the second part of a long name
                second = i_2.Z(header, Arrays.copyOfRange(name2, 0, 14));
                second = i_2.X((byte) 0, second);
                second = i_2.Z(second, Arrays.copyOfRange(name2, 14, name2.length));

                start = second;
            } else {
                second = i_2.Z(header, name2);

                start = second;
            }

            // cName is reused here for the phone number taken from getValue.
            cName = ((NamedEntry) contacts.get(i)).getValue();

            header = WatchUtilsKt.toByteArray(0xab, 0x00);

            iii = WatchUtilsKt.toByteArray(0xff, 0xa3);
            // The length byte counts characters before padding, '+' included, e.g. '+4915' gives
            // 5.
            cLen = (byte) (cName.length());

            // Pads to an even length so that every digit falls into a pair.
            if (cName.length() % 2 != 0) {
                cName += "0";
            }

            // '+' becomes 'A' so that parseInt with radix 16 can read it; any other non-hex
            // character makes parseInt throw NumberFormatException.
            cName = cName.replace("+", "A");


            t16 = cName;
            byte[] tt16 = new byte[0];
            // two digits per byte, in swapped order
            for (int i1 = 0; i1 < (t16.length() / 2); i1++) {
                // Trace for '+4915': it is padded to '+49150' and turned into 'A49150'; the pairs
                // 'A4', '91' and '50' are reversed to '4A', '19' and '05', giving bytes 0x4A, 0x19
                // and 0x05.
                String temp = t16.substring(i1 * 2, (i1 + 1) * 2);
                StringBuilder builder = new StringBuilder(temp);
                temp = builder.reverse().toString();
                tt16 = i_2.X((byte) Integer.parseInt(temp, 16), tt16);
            }

            // The length byte is the packed digit count plus 4, so the three bytes above give 7.
            // The packet then gets the 0xff 0xa3 marker, the slot index, the digit count and the
            // packed digits.
            second = i_2.X((byte) (tt16.length + 4), header);
            second = i_2.Z(second, iii);
            second = i_2.X(i2, second);
            second = i_2.X(cLen, second);

            second = i_2.Z(second, tt16);


            // A name packet over 20 bytes goes out in two sends: the first 20 bytes, then
            // everything after them.
            if (start.length > 20) {
                new ForegroundService().sendData(Arrays.copyOfRange(start, 0, 20), false);
                new ForegroundService().sendData(Arrays.copyOfRange(start, 20, start.length), false);
            } else {
                new ForegroundService().sendData(start, false);
            }
            // The number packet is always sent whole, right after its name packet.
            new ForegroundService().sendData(second, false);

        }
    }

    /**
     * The adapter is built from the static fields as they stand now; N later hands it the reloaded
     * list and SOS index.
     */
    public ContactsFragment()
    {
        super();
        pickContactRequest = 1432;
        adapter = new ContactAdapter(sosContact, contacts, new FragmentCallbackAdapter(this, 2));

        // Default only; F replaces it with the stored value or 30.
        maxContacts = 8;
    }

    static {
        // Starts empty, so the constructor and sendContacts have a list before N first loads one.
        contacts = new ArrayList();
    }


    /**
     * Reads a picked contact only when the result is RESULT_OK and the request code is
     * pickContactRequest; any other result goes only to super.C.
     */
    @Override
    public void C(int requestCode, int resultCode, Intent data){
        super.C(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickContactRequest)
            {
                //the selected contact
                String name, number;

                Uri contactData = data != null ? data.getData() : null;
                Cursor cursor =  X().getContentResolver().query(contactData, null, null, null, null);
                // Only the first row is read; an empty cursor adds nothing but is still closed
                // below.
                if (cursor.moveToFirst()) {
                    int numColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    number = cursor.getString(numColumnIndex);
                    name = cursor.getString(nameIndex);

                    o_2.n(new Object[0]);
                    // Drops everything but digits and '+', e.g. '+49 (151) 234-56' becomes
                    // '+4915123456'.
                    Pattern pattern = Pattern.compile("[^0-9\\+]");
                    String input = number;
                    String number2 = pattern.matcher(input).replaceAll("");

                    // Removes each run of '+' that has a character on both sides, while a leading
                    // '+' stays, e.g. '++49' becomes '+49' and '+49+1' becomes '+491'.
                    Pattern pattern2 = Pattern.compile("(.)(\\++)(.)");
                    String input2 = number2;


                    String formmatedNumber = pattern2.matcher(input2).replaceAll("$1$3");

                    // The entry id is its 1-based position after appending, e.g. 4 when three
                    // contacts are already stored.
                    contacts.add(new NamedEntry(contacts.size() + 1, name, formmatedNumber));

                    // The whole list is saved, not just the new entry, and N reloads its list from
                    // this store.
                    new DbHandler(X()).saveContacts(contacts);
                }
                cursor.close();
            }
        }
    }

    /**
     * Looks up each required view in turn and keeps its ID in i2, so that when a lookup returns
     * null the exception names the missing resource; once all are found it builds the binding and
     * wires the controls.
     */
    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        int i2 = R.id.addContact;
        LinearLayout linearLayout = (LinearLayout) f_2.C(rootView, R.id.addContact);
        if (linearLayout != null) {
            i2 = R.id.appsNo;
            TextView textView = (TextView) f_2.C(rootView, R.id.appsNo);
            if (textView != null) {
                i2 = R.id.autoContact;
                ConstraintLayout autoContact = (ConstraintLayout) f_2.C(rootView, R.id.autoContact);
                if (autoContact != null) {
                    i2 = R.id.contactSync;
                    LabeledSwitch labeledSwitch = (LabeledSwitch) f_2.C(rootView, R.id.contactSync);
                    if (labeledSwitch != null) {
                        i2 = R.id.customListView;
                        RecyclerView recyclerView = (RecyclerView) f_2.C(rootView, R.id.customListView);
                        if (recyclerView != null) {
                            i2 = R.id.div1;
                            View div1 = f_2.C(rootView, R.id.div1);
                            if (div1 != null) {
                                i2 = R.id.div2;
                                View div2 = f_2.C(rootView, R.id.div2);
                                if (div2 != null) {
                                    i2 = R.id.divider2;
                                    View divider2 = f_2.C(rootView, R.id.divider2);
                                    if (divider2 != null) {
                                        i2 = R.id.divider3;
                                        View divider3 = f_2.C(rootView, R.id.divider3);
                                        if (divider3 != null) {
                                            i2 = R.id.infoContact;
                                            ConstraintLayout infoContact = (ConstraintLayout) f_2.C(rootView, R.id.infoContact);
                                            if (infoContact != null) {
                                                i2 = R.id.infoText;
                                                TextView infoText = (TextView) f_2.C(rootView, R.id.infoText);
                                                if (infoText != null) {
                                                    i2 = R.id.syncButton;
                                                    LinearLayout syncButton = (LinearLayout) f_2.C(rootView, R.id.syncButton);
                                                    if (syncButton != null) {

                                                        binding = new ScreenFactory((FrameLayout) rootView, linearLayout, textView, autoContact, labeledSwitch, recyclerView, div1, div2, divider2, divider3, infoContact, infoText, syncButton);
                                                        FrameLayout root = binding.getRoot();
                                                        SharedPreferences prefs = PrefsUtil.prefs(X());
                                                        // The SOS index is read here, but N still clamps it
                                                        // against the list size.
                                                        sosContact = prefs.getInt("sos_contact", 0);
                                                        maxContacts = prefs.getInt("max_contacts",  8);
                                                        // A stored value below 8 is raised to 8, e.g. 5
                                                        // becomes 8.
                                                        if (maxContacts < 8) {
                                                            maxContacts = 8;
                                                        }

                                                        // While WearfitBleManager.connecting is set, the
                                                        // default 8 is raised to 30 and saved, so later runs
                                                        // read 30 and skip this step; a value already above
                                                        // 8 is left as it is.
                                                        if (WearfitBleManager.connecting && maxContacts == 8) {
                                                            maxContacts = 30;
                                                            prefs.edit().putInt("max_contacts", maxContacts).apply();
                                                        }


                                                        o_2.r(new Object[0]);

                                                        if(binding != null){
                                                            LinearLayout linearLayout1 = (LinearLayout) binding.getContextProvider();
                                                            if(linearLayout1 != null){
                                                                // The two click listeners differ only in the second
                                                                // SetupLocationCallback argument: 0 here and 1 for
                                                                // the getSettingsProvider view.
                                                                linearLayout1.setOnClickListener(
                                                                        new SetupLocationCallback(ContactsFragment.this, 0));
                                                            }
                                                        }

                                                        if(binding != null){
                                                            LinearLayout linearLayout1 = (LinearLayout) binding.getSettingsProvider();
                                                            if(linearLayout1 != null){
                                                                linearLayout1.setOnClickListener(
                                                                        new SetupLocationCallback(ContactsFragment.this, 1));
                                                            }
                                                        }

                                                        LabeledSwitch labeledSwitch1 = binding != null ? (LabeledSwitch) binding.getExecutorProvider() : null;
                                                        if (labeledSwitch1 != null) {
                                                            // The switch starts from contact_sync, off when the
                                                            // key is unset, and SyncToggleListener receives the
                                                            // same prefs for later changes.
                                                            labeledSwitch1.setOn(
                                                                    prefs.getBoolean("contact_sync", false));
                                                        }


                                                        if(binding != null) {
                                                            LabeledSwitch toggleSwitchView = (LabeledSwitch) binding.getExecutorProvider();
                                                            if(toggleSwitchView != null){
                                                                toggleSwitchView.setOnToggledListener(new SyncToggleListener(prefs, 1));
                                                            }
                                                        }



                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; i2 then holds the ID of the view that was null.
        String resourceName = rootView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void H() {
        w0 = true;
        binding = null;
    }

    @Override
    public void N() {
        w0 = true;
        dbHandler = new DbHandler(X());
        // Replaces the static list, so an entry added in C shows here only if it was saved.
        contacts = dbHandler.loadContacts();

        if (sosContact >= contacts.size()) {
            sosContact = 0;
        }

        ScreenFactory settingsBinding = this.binding;
        RecyclerView listView = settingsBinding != null ? (RecyclerView) settingsBinding.getRepositoryProvider() : null;
        ItemDecoration decoration = new ItemDecoration(listView != null ? listView.getContext() : null);
        RecyclerView customListView = settingsBinding != null ? (RecyclerView) settingsBinding.getRepositoryProvider() : null;
        // The divider is added only when none is present, so repeated runs do not stack
        // decorations.
        if (customListView != null && customListView.getItemDecorationCount() == 0) {
            customListView.addItemDecoration(decoration);
        }
        RecyclerView customListView2 = settingsBinding != null ? (RecyclerView) settingsBinding.getRepositoryProvider() : null;
        if (customListView2 != null) {
            customListView2.setNestedScrollingEnabled(false);
        }
        X();
        // Orientation 1 is vertical, with reverse layout off.
        LinearLayoutManager manager = new LinearLayoutManager(X(), 1, false);
        RecyclerView customListView3 = settingsBinding != null ? (RecyclerView) settingsBinding.getRepositoryProvider() : null;
        if (customListView3 != null) {
            customListView3.setLayoutManager(manager);
        }
        RecyclerView customListView4 = settingsBinding != null ? (RecyclerView) settingsBinding.getRepositoryProvider() : null;
        if (customListView4 != null) {
            customListView4.setAdapter(this.adapter);
        }
        // Passes the fresh list and the clamped index, because the adapter was built with the
        // static values at construction time.
        adapter.setContacts(contacts, sosContact);


        // Hides the getContextProvider view once the list reaches the cap and shows it otherwise,
        // e.g. 8 contacts hide it under a cap of 8 but show it under a cap of 30.
        if(contacts.size() >= maxContacts){
            ScreenFactory bidningg = binding;
            LinearLayout addContact1 = bidningg != null ? (LinearLayout) bidningg.getContextProvider() : null;
            if(addContact1 != null){
                addContact1.setVisibility(View.GONE);
            }
        } else {

            ScreenFactory bidningg = binding;
            LinearLayout addContact1 = bidningg != null ? (LinearLayout) bidningg.getContextProvider() : null;
            if(addContact1 != null){
                addContact1.setVisibility(View.VISIBLE);
            }
        }
    }
}
