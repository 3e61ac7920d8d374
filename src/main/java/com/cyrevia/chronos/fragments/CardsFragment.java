/*
 * Lets the user fill eight numbered card slots and keeps them in shared preferences under
 * "PREFS_LINKS_QR" as strings of the form id##text. onCreateView checks each required child view,
 * builds the binding, sets up the RecyclerView, registers the result launcher and rebuilds
 * cardsList from the stored set: parse, drop ids outside 1 to 8, pad missing slots with empty text
 * and sort. It also restores the "cards_sync" switch and wires the sync button and toggle
 * listener. onPause turns cardsList back into strings and writes them, so the next creation reads
 * the list as it was at the last pause.
 */
package com.cyrevia.chronos.fragments;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chronos.callbacks.FragmentCallback;
import app.adapters.CardListAdapter;
import bindings.FragmentCardsBinding;
import pd.ArrayConvertKt;
import pd.ListSorter;
import contracts.ResultContract;
import fragment.ActivityResultHandler;
import fragment.Fragment;
import app.converters.AppHelpers;
import app.ui.CardsClickListener;
import app.ui.IdTextPair;
import app.ui.SyncToggleListener;
import prefs.PrefsUtil;
import results.ResultLauncher;
import app.sorting.ComparatorFactory;
import text.StringParseKt;
import text.StringUtils;
import d0.Checksum;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CardsFragment extends Fragment {

    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_TYPE;
    public FragmentCardsBinding binding;
    /**
     * Rebuilt from preferences in each onCreateView and written back in onPause; cardsAdapter is
     * constructed over it when the fragment is created.
     */
    public final ArrayList cardsList = new ArrayList<>();
    /**
     * Built at field initialization with a FragmentCallback(this, 1) and 0, and attached to the
     * recycler in onCreateView.
     */
    public final CardListAdapter cardsAdapter = new CardListAdapter(cardsList, new FragmentCallback(this, 1), 0);
    /**
     * Set in onCreateView by registerForActivityResult with ResultContract(8) and
     * ActivityResultHandler(1).
     */
    public ResultLauncher qrScanLauncher;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        // id holds the view being looked up, so the exception at the end names the first one
        // missing; a layout without div2 passes the first four checks and fails naming div2.
        int id = R.id.appsNo;
        TextView textView = (TextView) Checksum.findChildViewById(view, R.id.appsNo);
        if (textView != null) {
            id = R.id.autoSync;
            ConstraintLayout constraintLayout = (ConstraintLayout) Checksum.findChildViewById(view, R.id.autoSync);
            if (constraintLayout != null) {
                id = R.id.cardsSync;
                LabeledSwitch labeledSwitch = (LabeledSwitch) Checksum.findChildViewById(view, R.id.cardsSync);
                if (labeledSwitch != null) {
                    id = R.id.div1;
                    View divider = Checksum.findChildViewById(view, R.id.div1);
                    if (divider != null) {
                        id = R.id.div2;
                        View divider2 = Checksum.findChildViewById(view, R.id.div2);
                        if (divider2 != null) {
                            id = R.id.infoContact;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) Checksum.findChildViewById(view, R.id.infoContact);
                            if (constraintLayout2 != null) {
                                id = R.id.recyclerCards;
                                RecyclerView recyclerView = (RecyclerView) Checksum.findChildViewById(view, R.id.recyclerCards);
                                if (recyclerView != null) {
                                    id = R.id.syncButton;
                                    LinearLayout linearLayout = (LinearLayout) Checksum.findChildViewById(view, R.id.syncButton);
                                    if (linearLayout != null) {
                                        FrameLayout root = (FrameLayout) (binding = new FragmentCardsBinding((FrameLayout) view,
                                                textView, constraintLayout, labeledSwitch, divider, divider2,
                                                constraintLayout2, recyclerView, linearLayout)).root;

                                        FragmentCardsBinding it = binding;
                                        LabeledSwitch switchView = null;
                                        RecyclerView recyclerCards;
                                        if (it != null) {
                                            recyclerCards = (RecyclerView) it.recyclerCards;
                                        } else {
                                            recyclerCards = null;
                                        }
                                        // 1 is RecyclerView.VERTICAL; the layout manager is set
                                        // again further down, just before the adapter is attached.
                                        if (recyclerCards != null) {
                                            requireContext();
                                            recyclerCards.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                                        }

                                        FragmentCardsBinding it1 = binding;
                                        RecyclerView recyclerCards2;
                                        if (it1 != null) {
                                            recyclerCards2 = (RecyclerView) it1.recyclerCards;
                                        } else {
                                            recyclerCards2 = null;
                                        }
                                        if (recyclerCards2 != null) {
                                            recyclerCards2.setNestedScrollingEnabled(false);
                                        }

                                        // An empty LinkedHashSet is the default, so on a first run
                                        // with nothing stored the parse loop does nothing and all
                                        // eight slots come from the padding step.
                                        Set<String> existing = AppHelpers.getSharedPreferences()
                                                .getStringSet("PREFS_LINKS_QR", new LinkedHashSet<>());
                                        SharedPreferences sharedPreferences = PrefsUtil.getPreferences(requireContext());
                                        ActivityResultHandler resultHandler = new ActivityResultHandler(1);
                                        qrScanLauncher = registerForActivityResult(new ResultContract(8), resultHandler);
                                        Iterator iterator = ((Iterable) existing).iterator();
                                        ArrayList local = cardsList;
                                        // Cleared first so a second onCreateView on the same
                                        // instance does not append another copy of the slots.
                                        local.clear();

                                        // Entries are stored as "<id>##<text>"
                                        while (iterator.hasNext()) {
                                            String entry = (String) iterator.next();
                                            // -1 means no separator was found; such entries are
                                            // skipped.
                                            int idx = StringUtils.indexOf(entry, "##", 0, false, 6);
                                            if (idx != -1) {
                                                String idText = entry.substring(0, idx);
                                                // A non-numeric id makes toIntOrNull return null and
                                                // the entry is dropped; for "5##hello" the id is 5,
                                                // idx moves past the two separator characters and
                                                // text is "hello", while "5##" gives an empty text.
                                                Integer cardId = StringParseKt.toIntOrNull(idText);
                                                idx += 2;
                                                String text = entry.substring(idx, entry.length());
                                                if (cardId != null) {
                                                    int cardIdValue = cardId;
                                                    local.add(new IdTextPair(cardIdValue, text));
                                                }
                                            }
                                        }

                                        // Only slots 1 to 8 are kept
                                        Iterator rangeIterator = local.iterator();
                                        while (rangeIterator.hasNext()) {
                                            IdTextPair pair = (IdTextPair) rangeIterator.next();
                                            int pairId = pair.id;
                                            if (pairId >= 1 && pairId <= 8) {
                                                continue;
                                            }
                                            // Iterator.remove deletes during the walk without a
                                            // ConcurrentModificationException; stored ids 0, 3 and
                                            // 12 leave only 3.
                                            rangeIterator.remove();
                                        }

                                        // Each slot without exactly one entry gets an empty one
                                        for (int slot = 1; slot < 9; slot++) {
                                            Iterator iterator2 = local.iterator();
                                            Object single = null;
                                            boolean found = false;
                                            while (true) {
                                                if (iterator2.hasNext()) {
                                                    Object element = iterator2.next();
                                                    if (((IdTextPair) element).id != slot) {
                                                        continue;
                                                    }
                                                    if (!found) {
                                                        single = element;
                                                        found = true;
                                                        continue;
                                                    }
                                                } else if (found) {
                                                    break;
                                                }
                                                single = null;
                                                break;
                                            }
                                            if ((IdTextPair) single == null) {
                                                local.add(new IdTextPair(slot, ""));
                                            }
                                        }

                                        // ComparatorFactory(5) supplies the ordering; lists of
                                        // zero or one element are left as they are.
                                        if (local.size() > 1) {
                                            ListSorter.sortWith(local, new ComparatorFactory(5));
                                        }

                                        FragmentCardsBinding it2 = binding;
                                        if (it2 != null) {
                                            RecyclerView recyclerCards3 = (RecyclerView) it2.recyclerCards;
                                            if (recyclerCards3 != null) {
                                                requireContext();
                                                recyclerCards3.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                                                // Attached after cardsList has been parsed,
                                                // filtered, padded and sorted.
                                                recyclerCards3.setAdapter(cardsAdapter);
                                            }
                                        }

                                        FragmentCardsBinding it3 = binding;
                                        if (it3 != null) {
                                            View syncButton = (LinearLayout) it3.syncButton;
                                            if (syncButton != null) {
                                                // Taps on the sync button go to
                                                // CardsClickListener(this, 1).
                                                syncButton.setOnClickListener(new CardsClickListener(this, 1));
                                            }
                                        }

                                        FragmentCardsBinding it4 = binding;
                                        if (it4 != null) {
                                            switchView = (LabeledSwitch) it4.cardsSync;
                                        }
                                        if (switchView != null) {
                                            // The stored state, false by default, is applied
                                            // before the toggle listener below is attached, so
                                            // restoring it does not reach that listener.
                                            switchView.setOn(sharedPreferences.getBoolean("cards_sync", false));
                                        }

                                        FragmentCardsBinding it5 = binding;
                                        if (it5 != null) {
                                            LabeledSwitch cardsSync = (LabeledSwitch) it5.cardsSync;
                                            if (cardsSync != null) {
                                                // SyncToggleListener gets the same preferences
                                                // object that "cards_sync" was read from.
                                                cardsSync.setOnToggledListener(new SyncToggleListener(sharedPreferences, 0));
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

        // Reached only when a lookup returned null; the full resource name of the saved id goes
        // into the message.
        String resPattern = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(resPattern);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so no view is held after destruction; the reads of binding in onCreateView are
        // each null-checked.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ArrayList local = new ArrayList<>();
        // Each pair is written, empty slots included: IdTextPair(3, "") becomes "3##" and
        // IdTextPair(5, "hello") becomes "5##hello", which onCreateView parses back to the same id
        // and text.
        for (IdTextPair q : (ArrayList<IdTextPair>) cardsList) {
            local.add(q.id + "##" + q.text);
        }
        // The stored value is a Set, so identical strings, such as two empty entries for one slot,
        // are kept only once.
        AppHelpers.getSharedPreferences().edit().putStringSet("PREFS_LINKS_QR", ArrayConvertKt.toLinkedSet(local)).apply();
    }

}
