/*
 * Loads the distinct dates that have error records and refreshes the diagnostics screen in two
 * passes, chosen by the type value. Type 0 queries the errorData table, builds and sorts a list of
 * dates, and stores it with a selection index on the fragment. It then posts a type 1 instance to
 * the activity's UI thread. Type 1 reads those two fragment fields to set the visibility of the
 * navigation controls, spinner and empty-state text, and asks the fragment to load errors for the
 * selected date. The fragment's dateEntries and selectedIndex are the shared state, so type 1
 * relies on type 0 having filled them first.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DiagnosticsFragment;

import app.ble.CursorReader;
import app.chronos.support.DbHandler;
import app.binding.CrashSessionBuilder;
import app.sorting.ComparatorFactory;
import app.watchface.ErrorTimestamp;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DiagnosticsLoader implements Runnable {
    public final int type;
    public final DiagnosticsFragment fragment;

    public DiagnosticsLoader(DiagnosticsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        View view = null;
        DiagnosticsFragment diagnosticsFragment = this.fragment;
        switch (type) {
            case 0:
                int defaultValue = DiagnosticsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(diagnosticsFragment, "this$0");
                // A fresh DbHandler is built on the context from X() for each load, and the
                // database opened from it is closed once reading ends.
                SQLiteOpenHelper dbHandler = new DbHandler(diagnosticsFragment.X());
                // The old list object is emptied in place before being replaced below, so any
                // other holder of that list sees it empty.
                diagnosticsFragment.dateEntries.clear();
                ArrayList arrayList = new ArrayList();
                SQLiteDatabase writableDatabase = dbHandler.getWritableDatabase();
                // Grouping on year, month and day yields one row per calendar day, however many
                // errors that day has; no selection arguments are needed.
                Cursor rawQuery = writableDatabase.rawQuery("SELECT year, month, day FROM errorData GROUP BY year, month, day;", (String[]) null);
                while (rawQuery.moveToNext()) {
                    // Each column is read as a string, and the four trailing zeros set the
                    // remaining fields of the timestamp to zero.
                    arrayList.add(new ErrorTimestamp(CursorReader.getString(rawQuery, 0, "getString(...)"), CursorReader.getString(rawQuery, 1, "getString(...)"), CursorReader.getString(rawQuery, 2, "getString(...)"), 0, 0, 0, 0));
                }
                rawQuery.close();
                writableDatabase.close();
                // Sorting is skipped for zero or one date, where the order cannot change;
                // ComparatorFactory(16) supplies the ordering.
                if (arrayList.size() > 1) {
                    pd.j_2.u0(arrayList, new ComparatorFactory(16));
                }
                diagnosticsFragment.dateEntries = arrayList;
                // selectedIndex holds the count, one past the last valid index, so type 1 loads
                // the last sorted date: with three dates it is 3, and index 2 is loaded.
                diagnosticsFragment.selectedIndex = diagnosticsFragment.dateEntries.size();
                // Without a binding no UI pass is posted, though the fields set above stay
                // updated.
                if (diagnosticsFragment.binding != null) {
                    diagnosticsFragment.W().runOnUiThread(new DiagnosticsLoader(diagnosticsFragment, 1));
                    return;
                }
                return;
            default:
                int defaultValue1 = DiagnosticsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(diagnosticsFragment, "this$0");
                // With no dates, the delete button is set INVISIBLE (4), so it keeps its space,
                // and the no_data text is shown.
                if (diagnosticsFragment.dateEntries.isEmpty()) {
                    CrashSessionBuilder crashSessionBuilder = diagnosticsFragment.binding;
                    TextView textView = crashSessionBuilder != null ? (TextView) crashSessionBuilder.generatorType : null;
                    if (textView != null) {
                        textView.setText(diagnosticsFragment.w(R.string.no_data));
                    }
                    CrashSessionBuilder crashSessionBuilder2 = diagnosticsFragment.binding;
                    View view2 = crashSessionBuilder2 != null ? (LinearLayout) crashSessionBuilder2.startedAt : null;
                    if (view2 != null) {
                        view2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    CrashSessionBuilder crashSessionBuilder4 = diagnosticsFragment.binding;
                    View view4 = crashSessionBuilder4 != null ? (LinearLayout) crashSessionBuilder4.startedAt : null;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    }
                    CrashSessionBuilder crashSessionBuilder5 = diagnosticsFragment.binding;
                    View view5 = crashSessionBuilder5 != null ? (LinearLayout) crashSessionBuilder5.endedAt : null;
                    if (view5 != null) {
                        view5.setVisibility(View.VISIBLE);
                    }
                    // This call is reached only when the list is non-empty, so right after a type
                    // 0 load selectedIndex - 1 is at least 0.
                    diagnosticsFragment.loadErrorsForDate(diagnosticsFragment.selectedIndex - 1);
                }
                CrashSessionBuilder crashSessionBuilder3 = diagnosticsFragment.binding;
                // The identifier row is hidden in both the empty and the non-empty case.
                View view3 = crashSessionBuilder3 != null ? (LinearLayout) crashSessionBuilder3.identifier : null;
                if (view3 != null) {
                    view3.setVisibility(View.INVISIBLE);
                }
                // The button back to an older date is visible only when selectedIndex is above 1.
                // With zero or one date it stays invisible.
                if (diagnosticsFragment.selectedIndex > 1) {
                    CrashSessionBuilder crashSessionBuilder6 = diagnosticsFragment.binding;
                    View view6 = crashSessionBuilder6 != null ? (LinearLayout) crashSessionBuilder6.sessionId : null;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    }
                } else {
                    CrashSessionBuilder crashSessionBuilder7 = diagnosticsFragment.binding;
                    View view7 = crashSessionBuilder7 != null ? (LinearLayout) crashSessionBuilder7.sessionId : null;
                    if (view7 != null) {
                        view7.setVisibility(View.INVISIBLE);
                    }
                }
                CrashSessionBuilder crashSessionBuilder8 = diagnosticsFragment.binding;
                if (crashSessionBuilder8 != null) {
                    // view keeps the null it was declared with when the binding is gone, so the
                    // spinner step below is then skipped.
                    view = (ProgressBar) crashSessionBuilder8.positionMarker;
                }
                // The loading spinner is set GONE (8) and frees its space, while the buttons use
                // INVISIBLE and keep theirs.
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
