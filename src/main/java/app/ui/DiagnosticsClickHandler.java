package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevia.chronos.fragments.DiagnosticsFragment;
import com.cyrevia.chronos.utils.MainApplication;

import app.chronos.support.DbHandler;
import app.databinding.FragmentDiagnosticsBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles three buttons of the diagnostics screen, chosen by $id: 0 goes to the previous page, 1
 * goes to the next page, and any other value clears all diagnostic data.
 */
public final class DiagnosticsClickHandler implements View.OnClickListener {
    public final int $id;
    public final DiagnosticsFragment f$0;

    public DiagnosticsClickHandler(DiagnosticsFragment diagnosticsFragment, int i) {
        this.$id = i;
        this.f$0 = diagnosticsFragment;
    }

    @Override
    public final void onClick(View view) {
        // This holder is shared by all three cases and is filled only when the binding is
        // non-null, so a detached view just skips the visibility change.
        LinearLayout linearLayout = null;
        DiagnosticsFragment diagnosticsFragment = this.f$0;
        switch (this.$id) {
            case 0: {
                // previous page
                int i3 = DiagnosticsFragment.DEFAULT_VALUE;
                r9.e_2.k(diagnosticsFragment, "this$0");
                // currentPage is decremented before the test, so the previous button hides once
                // the new page is 0 or below.
                if (--diagnosticsFragment.currentPage <= 0) {
                    FragmentDiagnosticsBinding binding = diagnosticsFragment.binding;
                    LinearLayout previousLayout = binding != null ? binding.previousLayout : null;
                    if (previousLayout != null) {
                        previousLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // After moving back there is always a later page, so the next button is made
                // visible again.
                if (diagnosticsFragment.currentPage < diagnosticsFragment.pageCount - 1) {
                    FragmentDiagnosticsBinding binding = diagnosticsFragment.binding;
                    if (binding != null) {
                        linearLayout = binding.nextLayout;
                    }
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Pages are shown in reverse order. With pageCount 5, currentPage 0 shows page 4
                // and currentPage 4 shows page 0.
                diagnosticsFragment.showPage(diagnosticsFragment.pageCount - (diagnosticsFragment.currentPage + 1));
                return;
            }
            case 1: {
                // next page
                int i4 = DiagnosticsFragment.DEFAULT_VALUE;
                r9.e_2.k(diagnosticsFragment, "this$0");
                // currentPage is incremented before the test, so the next button hides once the
                // last page (pageCount - 1) is reached.
                if (++diagnosticsFragment.currentPage >= diagnosticsFragment.pageCount - 1) {
                    FragmentDiagnosticsBinding binding = diagnosticsFragment.binding;
                    LinearLayout nextLayout = binding != null ? binding.nextLayout : null;
                    if (nextLayout != null) {
                        nextLayout.setVisibility(View.INVISIBLE);
                    }
                }
                if (diagnosticsFragment.currentPage > 0) {
                    FragmentDiagnosticsBinding binding = diagnosticsFragment.binding;
                    if (binding != null) {
                        linearLayout = binding.previousLayout;
                    }
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                }
                diagnosticsFragment.showPage(diagnosticsFragment.pageCount - (diagnosticsFragment.currentPage + 1));
                return;
            }
            default: {
                // clear all diagnostic data
                int i5 = DiagnosticsFragment.DEFAULT_VALUE;
                r9.e_2.k(diagnosticsFragment, "this$0");
                // Each cache file is deleted only if it exists, so a missing file is not an error.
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
                byte[] data = MainApplication.data;
                // The folder URI comes from preferences. services.txt and logs.txt in that folder
                // are deleted only when storage.r0 holds.
                String folderUri = ef.a_2.n().getString("folder_uri", "");
                r9.e_2.h(folderUri);
                Context context = diagnosticsFragment.X();
                if (diagnosticsFragment.storage.r0(context)) {
                    c2.a_2 folder = c2.a_2.f(diagnosticsFragment.X(), Uri.parse(folderUri));
                    c2.a_2 servicesDocument = folder.e("services.txt");
                    c2.a_2 logsDocument = folder.e("logs.txt");
                    // e() may return null, so each document is checked for null and i() before c()
                    // is called.
                    if (servicesDocument != null && servicesDocument.i()) {
                        servicesDocument.c();
                    }
                    if (logsDocument != null && logsDocument.i()) {
                        logsDocument.c();
                    }
                }
                // The database is closed right after the delete because this handler opened its
                // own DbHandler.
                SQLiteDatabase writableDatabase = new DbHandler(diagnosticsFragment.X()).getWritableDatabase();
                writableDatabase.execSQL("DELETE FROM errorData");
                writableDatabase.close();
                // The in-memory lists are cleared after the stored data, so the screen matches
                // what was removed.
                diagnosticsFragment.pageLines.clear();
                diagnosticsFragment.logLines.clear();
                FragmentDiagnosticsBinding binding = diagnosticsFragment.binding;
                LinearLayout previousLayout = binding != null ? binding.previousLayout : null;
                if (previousLayout != null) {
                    previousLayout.setVisibility(View.INVISIBLE);
                }
                FragmentDiagnosticsBinding binding2 = diagnosticsFragment.binding;
                LinearLayout nextLayout = binding2 != null ? binding2.nextLayout : null;
                if (nextLayout != null) {
                    nextLayout.setVisibility(View.INVISIBLE);
                }
                FragmentDiagnosticsBinding binding3 = diagnosticsFragment.binding;
                LinearLayout pageLayout = binding3 != null ? binding3.pageLayout : null;
                if (pageLayout != null) {
                    pageLayout.setVisibility(View.INVISIBLE);
                }
                // pageLines was cleared above, so the adapter receives an empty list.
                ArrayList list = diagnosticsFragment.pageLines;
                diagnosticsFragment.adapter.h(list);
                FragmentDiagnosticsBinding binding4 = diagnosticsFragment.binding;
                if (binding4 != null) {
                    linearLayout = binding4.contentLayout;
                }
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }
}
