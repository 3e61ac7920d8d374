/*
 * All state lives on the DiagnosticsFragment passed in: selectedIndex, dateEntries, errorList,
 * binding and errorAdapter are read and changed directly. The handler therefore assumes the
 * fragment has already filled dateEntries and set selectedIndex. Each navigation branch moves
 * selectedIndex by one, toggles the two arrow layouts from the binding, and asks the fragment to
 * load that date's errors. The clear branch deletes the cache files, the matching files in the
 * backup folder and the errorData rows, empties the in-memory lists, then hides the related
 * layouts.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevia.chronos.fragments.DiagnosticsFragment;
import com.cyrevia.chronos.utils.MainApplication;

import app.chronos.support.DbHandler;
import app.binding.CrashSessionBuilder;
import app.converters.AppHelpers;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles three buttons of the diagnostics screen, chosen by $id: 0 goes to the next (newer)
 * error date, 1 to the previous (older) one, and any other value clears all diagnostic data.
 */
public final class DiagnosticsClickHandler implements View.OnClickListener {
    /**
     * $id picks the branch in onClick. f$0 is the fragment whose fields every branch reads and
     * writes.
     */
    public final int $id;
    public final DiagnosticsFragment f$0;

    public DiagnosticsClickHandler(DiagnosticsFragment diagnosticsFragment, int i) {
        this.$id = i;
        this.f$0 = diagnosticsFragment;
    }

    @Override
    public final void onClick(View view) {
        // linearLayout starts as null and is reused within a branch. It stays null when binding is
        // null, so the visibility call is then skipped.
        LinearLayout linearLayout = null;
        DiagnosticsFragment diagnosticsFragment = this.f$0;
        switch (this.$id) {
            case 0: {
                // next (newer) date
                int i3 = DiagnosticsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(diagnosticsFragment, "this$0");
                // selectedIndex (one-based, the newest date is dateEntries.size()) is incremented
                // before the test, so this button hides once the newest date is reached.
                if (++diagnosticsFragment.selectedIndex >= diagnosticsFragment.dateEntries.size()) {
                    CrashSessionBuilder binding = diagnosticsFragment.binding;
                    // binding.identifier is the layout hidden here once no newer date remains, and
                    // case 1 shows it again. So it is the newer-direction button, whatever its
                    // local name says.
                    LinearLayout previousLayout = binding != null ? (LinearLayout) binding.identifier : null;
                    if (previousLayout != null) {
                        previousLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // While an older date exists, the button that goes back to it is made visible
                // again.
                if (diagnosticsFragment.selectedIndex > 1) {
                    CrashSessionBuilder binding = diagnosticsFragment.binding;
                    if (binding != null) {
                        linearLayout = (LinearLayout) binding.sessionId;
                    }
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                }
                // selectedIndex is one-based, so date index selectedIndex - 1 is loaded.
                diagnosticsFragment.loadErrorsForDate(diagnosticsFragment.selectedIndex - 1);
                return;
            }
            case 1: {
                // previous (older) date
                int i4 = DiagnosticsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(diagnosticsFragment, "this$0");
                // selectedIndex is decremented before the test, so this button hides once the
                // oldest date (selectedIndex 1) is reached.
                if (--diagnosticsFragment.selectedIndex <= 1) {
                    CrashSessionBuilder binding = diagnosticsFragment.binding;
                    LinearLayout nextLayout = binding != null ? (LinearLayout) binding.sessionId : null;
                    if (nextLayout != null) {
                        nextLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // After a step back, a newer date exists whenever selectedIndex is below the size,
                // so the identifier layout reappears. Example: with 5 dates, selectedIndex goes
                // from 5 to 4, 4 < 5 shows the button, and date index 3 is loaded.
                if (diagnosticsFragment.selectedIndex < diagnosticsFragment.dateEntries.size()) {
                    CrashSessionBuilder binding = diagnosticsFragment.binding;
                    if (binding != null) {
                        linearLayout = (LinearLayout) binding.identifier;
                    }
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                }
                // This is the same one-based to zero-based step as in case 0. At selectedIndex 1
                // it loads date index 0, the oldest.
                diagnosticsFragment.loadErrorsForDate(diagnosticsFragment.selectedIndex - 1);
                return;
            }
            default: {
                // clear all diagnostic data
                int i5 = DiagnosticsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(diagnosticsFragment, "this$0");
                // The four files are named relative to the external cache directory, and each is
                // deleted only if it exists.
                File externalCacheDir = diagnosticsFragment.X().getExternalCacheDir();
                File servicesFile = new File(externalCacheDir, "services.txt");
                File logsFile = new File(externalCacheDir, "logs.txt");
                File errorsFile = new File(externalCacheDir, "errors.txt");
                File zipFile = new File(externalCacheDir, "diagnostic.zip");
                if (logsFile.exists()) {
                    logsFile.delete();
                }
                if (servicesFile.exists()) {
                    servicesFile.delete();
                }
                if (errorsFile.exists()) {
                    errorsFile.delete();
                }
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                byte[] data = MainApplication.encodedName;
                // The folder URI comes from preferences. services.txt and logs.txt in that folder
                // are deleted only when a backup folder is set.
                String folderUri = AppHelpers.getSetPreferences().getString("folder_uri", "");
                Intrinsics.checkNotNull(folderUri);
                Context context = diagnosticsFragment.X();
                if (diagnosticsFragment.backupFragment.hasBackupFolder(context)) {
                    // The folder is resolved from the stored URI. Each of the two documents is
                    // removed only when the lookup returns non-null and its i() is true.
                    c2.a_2 folder = c2.a_2.f(diagnosticsFragment.X(), Uri.parse(folderUri));
                    c2.a_2 servicesDocument = folder.e("services.txt");
                    c2.a_2 logsDocument = folder.e("logs.txt");
                    if (servicesDocument != null && servicesDocument.i()) {
                        servicesDocument.c();
                    }
                    if (logsDocument != null && logsDocument.i()) {
                        logsDocument.c();
                    }
                }
                // A new DbHandler empties the errorData table, and the database is closed right
                // after the delete.
                SQLiteDatabase writableDatabase = new DbHandler(diagnosticsFragment.X()).getWritableDatabase();
                writableDatabase.execSQL("DELETE FROM errorData");
                writableDatabase.close();
                // Both lists are emptied to match the emptied table, so the navigation cases see
                // no dates until the fragment reloads them.
                diagnosticsFragment.errorList.clear();
                diagnosticsFragment.dateEntries.clear();
                CrashSessionBuilder binding = diagnosticsFragment.binding;
                LinearLayout previousLayout = binding != null ? (LinearLayout) binding.identifier : null;
                if (previousLayout != null) {
                    previousLayout.setVisibility(View.INVISIBLE);
                }
                CrashSessionBuilder binding2 = diagnosticsFragment.binding;
                LinearLayout nextLayout = binding2 != null ? (LinearLayout) binding2.sessionId : null;
                if (nextLayout != null) {
                    nextLayout.setVisibility(View.INVISIBLE);
                }
                // The startedAt layout is hidden along with both arrows, so no date navigation is
                // left on screen.
                CrashSessionBuilder binding3 = diagnosticsFragment.binding;
                LinearLayout pageLayout = binding3 != null ? (LinearLayout) binding3.startedAt : null;
                if (pageLayout != null) {
                    pageLayout.setVisibility(View.INVISIBLE);
                }
                // errorList was cleared above, so the adapter receives an empty list.
                ArrayList list = diagnosticsFragment.errorList;
                diagnosticsFragment.errorAdapter.updateData(list);
                // linearLayout was not assigned earlier in this branch, so it becomes non-null
                // only when binding4 exists.
                CrashSessionBuilder binding4 = diagnosticsFragment.binding;
                if (binding4 != null) {
                    linearLayout = (LinearLayout) binding4.endedAt;
                }
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }
}
