/*
 * Adds the text typed into an edit field to a shared exclusion list when the keyboard action
 * fires, then refreshes the list's adapter and empties the field. The list and adapter are passed
 * in and changed in place, so any other holder of the same list sees the new entry.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.fragments.AppsFragment;

import app.adapters.DeviceListAdapter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AppExcludeEditorListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final ArrayList exclude;
    public final DeviceListAdapter listAdapter;

    public AppExcludeEditorListener(EditText editText, ArrayList exclude, DeviceListAdapter listAdapter) {
        this.editText = editText;
        this.exclude = exclude;
        this.listAdapter = listAdapter;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        RecyclerView recyclerApps = AppsFragment.recyclerApps;
        ArrayList exclude = this.exclude;
        Intrinsics.checkNotNullParameter(exclude, "$exclude");
        DeviceListAdapter listAdapter = this.listAdapter;
        Intrinsics.checkNotNullParameter(listAdapter, "$listAdapter");
        // Only action ID 2, EditorInfo.IME_ACTION_GO, is handled. Returning false for any other
        // action leaves the event to the system's default handling.
        if (i == 2) {
            EditText editText = this.editText;
            String obj = editText.getText().toString();
            // Duplicates are skipped, and so is text whose ie.m_2.T0 result is empty. The field is
            // still cleared below in both cases.
            if (!exclude.contains(obj) && !ie.m_2.T0(obj).toString().isEmpty()) {
                exclude.add(editText.getText().toString());
                listAdapter.notifyDataSetChanged();
            }
            editText.getText().clear();
            return true;
        }
        return false;
    }
}
