/*
 * Builds the diagnostics screen and the plain-text dumps that feed a diagnostic export. The static
 * dump methods each return newline-separated lines tagged with a prefix: CA for allowed packages,
 * CB for preferences, BB for schedule rows. F inflates the layout, wires the views into binding,
 * attaches errorAdapter and the click handlers, and copies services.txt and logs.txt from the
 * backup folder into the external cache. N starts DiagnosticsLoader on a new thread, and
 * loadErrorsForDate fills errorList from the errorData table for one entry of dateEntries. H
 * clears binding, so every view update first checks binding for null.
 */
package com.cyrevia.chronos.fragments;

import app.chronos.support.DbHandler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Reflection;

import c0.q_2;

import c2.DocumentFile;
import documents.UriStorageFile;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.utils.MainApplication;

import d0.f_2;

import e7.a_2;

import app.converters.AppHelpers;

import fragment.Fragment;

import ie.i_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.adapters.MultiDataAdapter;

import pd.l_2;

import kotlin.jvm.internal.Intrinsics;

import app.binding.CrashSessionBuilder;

import app.ui.DiagnosticsClickHandler;
import app.ui.DiagnosticsLoader;
import app.ui.FragmentActionListener;

import app.watchface.ErrorTimestamp;

final public class DiagnosticsFragment extends Fragment {
    public final static int DEFAULT_VALUE = 0;

    /**
     * Days that can be shown, indexed by the dateIndex passed to loadErrorsForDate; year is held
     * as an offset from 2000, since the today check adds 2000 before comparing.
     */
    public ArrayList<ErrorTimestamp> dateEntries = new ArrayList<>();
    public ArrayList<ErrorTimestamp> errorList = new ArrayList<>();

    /**
     * Created with the initial errorList, so after loadErrorsForDate swaps errorList for a new
     * list the adapter only sees it through updateData.
     */
    public final MultiDataAdapter errorAdapter = new MultiDataAdapter(errorList, 0);
    public final BackupFragment backupFragment = new BackupFragment();
    public CrashSessionBuilder binding;
    public int selectedIndex;
    public int selectedDay;

    /**
     * Returns one "CA:<entry>\n" line per string in the stored set, in the set's iteration order;
     * an empty or missing set gives an empty string.
     */
    public static String allowedPackagesDump(){
        byte[] encodedName = MainApplication.encodedName;
        // An empty LinkedHashSet is the default, so a missing key produces no lines instead of
        // failing.
        Set<String> allowedPackages = AppHelpers.getSharedPreferences()
                .getStringSet("PREFS_KEY_ALLOWED_PACKAGES", new LinkedHashSet());
        Intrinsics.checkNotNull(allowedPackages);
        Iterator it = allowedPackages.iterator();
        String out = "";
        while(it.hasNext()){
            out = out + "CA:"+it.next()+"\n";
        }
        return out;
    }

    /**
     * Writes one line per preference from the map returned by getAll, skipping keys for which
     * i_2.O(excludedPrefKeys, key) is true.
     */
    public static String preferencesDump(Context context){
        Map<String, ?> keys = a_2.J(context).getAll();

        String out = "";
        BackupFragment backupFragment = new BackupFragment();
        // Intrinsics.checkNotNull throws NullPointerException if getAll gave no map; the same
        // check on each value below stops the dump at the first null value.
        Intrinsics.checkNotNull(keys);
        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            if (!i_2.O(backupFragment.excludedPrefKeys, entry.getKey())) {
                Object value = entry.getValue();
                Intrinsics.checkNotNull(value);
                // Line format is type-key-value; for example a Boolean preference "dark" set to
                // true gives "CB:Boolean-dark-true".
                out = out + "CB:"+ Reflection.getOrCreateKotlinClass(value.
                getClass()).getSimpleName()+"-"+entry.getKey()+"-"+entry.getValue() +"\n";
            }
        }

        return out;
    }

    /**
     * Builds one BB line per schedule 0 to 4 from the lists returned by DbHandler.getSchedule.
     */
    public static String batteryDump(Context context){
        DbHandler dbHandler = new DbHandler(context);

        String out = "";

        for (int i = 0; i < 5; i++) {
            ArrayList bDat = dbHandler.getSchedule(i);

            // Reads elements 1 to 6 and skips element 0, so each list needs at least seven Number
            // elements; a shorter list throws IndexOutOfBoundsException, a non-number throws
            // ClassCastException. Schedule 2 holding 1,0,8,30,22,0 gives "BB:2-1-0-8-30-22-0".
            out = out + "BB:"+i+"-"+((Number) bDat.get(1)).intValue()+"-"+((Number) bDat.get(2)).intValue()+"-"
                    +((Number) bDat.get(3)).intValue()+"-"+((Number) bDat.get(4)).intValue()+"-"
                    +((Number) bDat.get(5)).intValue()+"-"+((Number) bDat.get(6)).intValue()+"\n";
        }

        return out;
    }

    /**
     * Inflates fragment_diagnostics, binds its views, sets up the list and listeners, prepares the
     * cache copies, and returns the root FrameLayout.
     */
    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        try {
            // Each requireChild call fails fast with the missing view's resource name, so binding
            // is never built with a null child.
            View view = inflater.inflate(R.layout.fragment_diagnostics, container, false);
            LinearLayout buttonNext = (LinearLayout) requireChild(view, R.id.buttonNext);
            LinearLayout buttonPrev = (LinearLayout) requireChild(view, R.id.buttonPrev);
            ConstraintLayout cardHeader = (ConstraintLayout) requireChild(view, R.id.cardHeader);
            ConstraintLayout dateSelect = (ConstraintLayout) requireChild(view, R.id.dateSelect);
            LinearLayout deleteErrors = (LinearLayout) requireChild(view, R.id.deleteErrors);
            ProgressBar errorLoader = (ProgressBar) requireChild(view, R.id.errorLoader);
            RecyclerView errorRecycler = (RecyclerView) requireChild(view, R.id.errorRecycler);
            ImageView serviceGear = (ImageView) requireChild(view, R.id.serviceGear);
            LinearLayout shareErrors = (LinearLayout) requireChild(view, R.id.shareErrors);
            TextView statusText = (TextView) requireChild(view, R.id.statusText);
            TextView textDate = (TextView) requireChild(view, R.id.textDate);

            // The constructor arguments must keep this order, because the listeners below read the
            // same views back through binding fields.
            binding = new CrashSessionBuilder((FrameLayout) view, buttonNext, buttonPrev, cardHeader, dateSelect,
                    deleteErrors, errorLoader, errorRecycler, serviceGear, shareErrors, statusText, textDate);
            FrameLayout root = (FrameLayout) binding.root;

            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) binding.device;

                if (recyclerView != null) {
                    X();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                }
            }

            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) binding.device;

                if (recyclerView != null) {
                    // With nested scrolling off, the RecyclerView doesn't join nested scroll
                    // dispatch with a scrolling parent.
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }

            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) binding.device;

                if (recyclerView != null) {
                    X();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    recyclerView.setAdapter(errorAdapter);
                }
            }

            if (binding != null) {
                LinearLayout identifier = (LinearLayout) binding.identifier;
                if (identifier != null) {
                    // The three click targets share one handler class and are told apart by the
                    // index 0, 1 or 2.
                    identifier.setOnClickListener(new DiagnosticsClickHandler(this, 0));
                }
            }

            if (binding != null) {
                LinearLayout displayName = (LinearLayout) binding.displayName;
                if (displayName != null) {
                    displayName.setOnClickListener(new DiagnosticsClickHandler(this, 1));
                }
            }

            if (binding != null) {
                LinearLayout startedAt = (LinearLayout) binding.startedAt;
                if (startedAt != null) {
                    startedAt.setOnClickListener(new DiagnosticsClickHandler(this, 2));
                }
            }

            // sharing

            File cPath = X().getExternalCacheDir();

            // Fixed cache names; the same File objects go to FragmentActionListener, so the export
            // reads exactly these paths.
            final File sFile = new File(cPath, "services.txt");
            final File lFile = new File(cPath, "logs.txt");
            final File eFile = new File(cPath, "errors.txt");
            final File pFile = new File(cPath, "preferences.txt");
            final File zFile = new File(cPath, "diagnostic.zip");

            boolean export = false;

            // The export control starts visible if a copy of services, logs or errors is already
            // in the cache from an earlier run.
            if (sFile.exists() || lFile.exists() || eFile.exists()) {
                export = true;
            }

            //Calendar Instance
            final Calendar calendar = Calendar.getInstance(Locale.getDefault());

            // copy services and logs from the backup folder into the cache
            byte[] encodedName = MainApplication.encodedName;
            String url = AppHelpers.getSetPreferences().getString("folder_uri", "");

            Intrinsics.checkNotNull(url);
            // folder_uri is only parsed when hasBackupFolder reports a folder; with the empty
            // default the DocumentFile calls are skipped.
            if (backupFragment.hasBackupFolder(X())) {

                DocumentFile pickedDir = DocumentFile.f(X(), Uri.parse(url));

                DocumentFile sFolder = pickedDir.e("services.txt");
                // A services.txt that is absent, or for which i() is false, leaves both the cache
                // copy and the export flag unchanged.
                if (sFolder != null && sFolder.i()) {
                    export = true;
                    InputStream is = X().getContentResolver()
                            .openInputStream(((UriStorageFile)sFolder).c);
                    try {
                    BufferedReader reader = new BufferedReader(new
                            InputStreamReader(is));
                    String services = l_2.G0(df.a_2.j0(reader),
                            "\n", null, null, null, 62);

                    String fcontent = services;
                    // Deleting before createNewFile keeps createNewFile from returning false on an
                    // existing file, and q_2.r0 then writes the new content into a fresh file.
                    if (sFile.exists()) {
                        sFile.delete();
                    }
                    sFile.createNewFile();
                    q_2.r0(sFile, fcontent);
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }
                }

                DocumentFile lFolder = pickedDir.e("logs.txt");
                if (lFolder != null && lFolder.i()) {
                    export = true;
                    InputStream is = X().getContentResolver().
                            openInputStream(((UriStorageFile)lFolder).c);
                    try {
                    BufferedReader reader = new BufferedReader(new
                            InputStreamReader(is));
                    String logs = l_2.G0(df.a_2.j0(reader),
                            "\n", null, null, null, 62);

                    String fcontent = logs;
                    if (lFile.exists()) {
                        lFile.delete();
                    }
                    lFile.createNewFile();
                    q_2.r0(lFile, fcontent);
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }
                }
            }

            if (binding != null) {
                LinearLayout endedAt = (LinearLayout) binding.endedAt;
                if (endedAt != null) {
                    // INVISIBLE rather than GONE keeps the control's layout space when there is
                    // nothing to export.
                    endedAt.setVisibility(export ? View.VISIBLE : View.INVISIBLE);
                }
            }

            if (binding != null) {
                LinearLayout endedAt = (LinearLayout) binding.endedAt;

                if (endedAt != null) {
                    // Index 0 picks this listener's action; it gets the shared calendar and all
                    // five cache files, including preferences.txt and diagnostic.zip, which F
                    // itself never writes.
                    endedAt.setOnClickListener(new FragmentActionListener(calendar, this, pFile, eFile,
                            lFile, sFile, zFile, 0));
                }
            }


            return root;
        } catch (IOException e) {
            // IOException from the file work is rethrown unwrapped; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    /**
     * Dropping binding here makes later calls to loadErrorsForDate update errorList but skip the
     * adapter and the date label.
     */
    @Override
    public final void H() {
        w0 = true;
        binding = null;
    }

    /**
     * DiagnosticsLoader runs on its own thread, so whatever it does doesn't block the caller of N.
     */
    @Override
    public final void N() {
        w0 = true;
        Thread thread = new Thread(new DiagnosticsLoader(this, 0));
        thread.start();
    }

    /**
     * dateIndex must be a valid index into dateEntries, or get throws IndexOutOfBoundsException
     * before any query runs.
     */
    public final void loadErrorsForDate(int dateIndex) {
        DbHandler dbHandler = new DbHandler(X());

        // errorList is cleared and then replaced by dataList below, so a reader holding the old
        // list sees it empty.
        errorList.clear();
        int year = dateEntries.get(dateIndex).year;
        int month = dateEntries.get(dateIndex).month;
        int day = dateEntries.get(dateIndex).day;

        ArrayList dataList = new ArrayList<>();


        // Matches rows on all three date columns; day, month and year come from the entry, with
        // the year still as its two-digit offset.
        String selectQueryHistory =
                "SELECT * FROM errorData WHERE day = " + day + " AND month = "
                        + month + " AND year = " + year;
        SQLiteDatabase dataHistory = dbHandler.getWritableDatabase();
        Cursor historyCursor = dataHistory.rawQuery(selectQueryHistory, null);
        while (historyCursor.moveToNext()) {
            // Column 0 is skipped and columns 1 to 7 are passed as strings in order, so the table
            // needs at least eight columns.
            dataList.add(new ErrorTimestamp(historyCursor.getString(1),
                    historyCursor.getString(2),
                    historyCursor.getString(3),
                    historyCursor.getString(4),
                    historyCursor.getString(5),
                    historyCursor.getString(6),
                    historyCursor.getString(7)
                    ));
        }
        historyCursor.close();
        dataHistory.close();

        errorList = dataList;
        // Reverses the order the cursor returned, so the last row read is shown first.
        Collections.reverse(errorList);



        // Without a binding the new list is kept but the adapter isn't told, so the screen keeps
        // its old rows.
        if (binding != null){
            errorAdapter.updateData(errorList);
            TextView generatorType;
            CrashSessionBuilder builder = binding;
            if (builder != null) {
                generatorType = (TextView) builder.generatorType;
            } else {
                generatorType = null;
            }

            if (generatorType != null) {
                ErrorTimestamp date = dateEntries.get(dateIndex);
                Calendar calendar = Calendar.getInstance(Locale.getDefault());

                int d = calendar.get(Calendar.DATE);
                // Calendar.MONTH counts from 0, so 1 is added to match the stored month.
                int m = calendar.get(Calendar.MONTH) + 1;
                int y = calendar.get(Calendar.YEAR);

                String result;

                // On 5 March 2024, d=5, m=3 and y=2024 match an entry with day 5, month 3 and year
                // 24, so the label shows the today string.
                if (d == date.day && m == date.month && y == date.year+2000) {
                    result = w(R.string.today);
                    Intrinsics.checkNotNull(result);
                } else {
                    // Other days use the pattern %02d-%02d-20%02d, which pads each part to two
                    // digits and puts 20 before the year, so day 5, month 3, year 24 reads
                    // 05-03-2024.
                    result = com.google.android.gms.internal.firebase_auth_api.a_2.l(new Object[]{date.day, date.month, date.year},
                        3, "%02d-%02d-20%02d", "format(...)");
                }

                generatorType.setText(result);
            }
        }
        
    }

    // finds a required child view or fails with the view's resource name
    private static View requireChild(View root, int id) {
        View child = f_2.C(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at run time, so the cast checks nothing and the original
        // checked exception is thrown as it is, without wrapping.
        throw (T) thrown;
    }

}
