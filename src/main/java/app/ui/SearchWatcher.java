/*
 * Reacts to edits in a text field, with behaviour chosen by kind. Kind 0 filters the AppsFragment
 * app list and hands the result to its adapter. Any other value shows or hides two layouts of a
 * CommandsFragment according to its current text. Only afterTextChanged does work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.adapters.AppListAdapter;
import app.watchface.AppInfo;
import com.cyrevia.chronos.fragments.AppsFragment;
import com.cyrevia.chronos.fragments.CommandsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SearchWatcher implements TextWatcher {
    /**
     * Kind 0 needs an AppsFragment. Any other value takes the default branch and needs a
     * CommandsFragment, or the cast throws ClassCastException.
     */
    public final int kind;
    public final i2.z_2 fragment;

    public SearchWatcher(int kind, i2.z_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        i2.z_2 fragment2 = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNull(editable);
                AppsFragment appsFragment = (AppsFragment) fragment2;
                ArrayList shownApps;
                AppListAdapter appListAdapter;
                // With a query, binding.c is made visible. An app is kept when ie.m_2.k0 accepts
                // its name or package name against the query, with true as the third argument, and
                // appItems order is preserved.
                if (editable.length() > 0) {
                    android.support.v4.media.b_2 binding = appsFragment.binding;
                    LinearLayout linearLayout = binding != null ? (LinearLayout) binding.c : null;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    ArrayList arrayList = appsFragment.appItems;
                    String query = editable.toString();
                    shownApps = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        AppInfo appInfo = (AppInfo) it.next();
                        if (ie.m_2.k0(appInfo.name, query, true) || ie.m_2.k0(appInfo.packageName, query, true)) {
                            shownApps.add(appInfo);
                        }
                    }
                    appListAdapter = appsFragment.appsAdapter;
                    // appsAdapter must be set before any text change, or the Kotlin
                    // uninitialized-property exception is thrown.
                    if (appListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
                        throw null;
                    }
                } else {
                    android.support.v4.media.b_2 binding2 = appsFragment.binding;
                    LinearLayout linearLayout2 = binding2 != null ? (LinearLayout) binding2.c : null;
                    if (linearLayout2 != null) {
                        // Empty text hides binding.c while keeping its space. It passes appItems
                        // itself, not a filtered list, to the adapter.
                        linearLayout2.setVisibility(View.INVISIBLE);
                    }
                    appListAdapter = appsFragment.appsAdapter;
                    if (appListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
                        throw null;
                    }
                    shownApps = appsFragment.appItems;
                }
                appListAdapter.updateApps(shownApps);
                return;
            }
            default: {
                CommandsFragment commandsFragment = (CommandsFragment) fragment2;
                androidx.appcompat.widget.v3_2 binding = commandsFragment.binding;
                EditText editText;
                Editable text = binding != null && (editText = (EditText) binding.g) != null ? editText.getText() : null;
                // Hex input needs an even number of digits once line breaks are removed
                boolean valid = false;
                // This reads the EditText in binding.g, not the editable passed in. "0A1" has odd
                // length and hides binding.h, while "0A1B" shows it. Empty text is even but fails
                // the non-empty test.
                if (ie.m_2.F0(String.valueOf(text), "\n", "").length() % 2 == 0) {
                    androidx.appcompat.widget.v3_2 binding2 = commandsFragment.binding;
                    EditText editText2;
                    CharSequence text2;
                    valid = binding2 != null && (editText2 = (EditText) binding2.g) != null
                            && (text2 = editText2.getText()) != null && text2.length() > 0;
                }
                androidx.appcompat.widget.v3_2 binding3 = commandsFragment.binding;
                LinearLayout linearLayout3 = binding3 != null ? (LinearLayout) binding3.h : null;
                if (linearLayout3 != null) {
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE.
                    linearLayout3.setVisibility(valid ? 0 : 4);
                }
                androidx.appcompat.widget.v3_2 binding4 = commandsFragment.binding;
                EditText editText3;
                CharSequence text3;
                // binding.f depends only on the text being non-empty, so it stays visible for
                // odd-length text while binding.h is hidden.
                boolean hasText = binding4 != null && (editText3 = (EditText) binding4.g) != null
                        && (text3 = editText3.getText()) != null && text3.length() > 0;
                androidx.appcompat.widget.v3_2 binding5 = commandsFragment.binding;
                LinearLayout linearLayout4 = binding5 != null ? (LinearLayout) binding5.f : null;
                if (linearLayout4 != null) {
                    linearLayout4.setVisibility(hasText ? 0 : 4);
                }
                return;
            }
        }
    }

    /**
     * Left empty; all updates happen once the text has changed.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
