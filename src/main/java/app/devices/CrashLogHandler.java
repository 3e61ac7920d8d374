/*
 * Acts as an uncaught-exception handler. For each crash it records a "Crashed" event in the
 * database and builds a text report of the exception, its stack trace and its direct cause. The
 * report is written either to the folder saved under the "folder_uri" preference, when folder
 * access is granted, or to logs.txt in the external cache directory. Control then passes to
 * whichever handler was the default when this object was constructed. Construct it before
 * installing it as the default; otherwise it would capture itself as the next handler.
 */
package app.devices;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.chronos.support.DbHandler;
import common.AppPreferences;

import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.utils.MainApplication;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import c0.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final BackupFragment backupFragment;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLogHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.backupFragment = new BackupFragment();
        // This can be null when no default was set. In that case the checkNotNull after the report
        // is written throws instead of delegating.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        BackupFragment backupFragment = this.backupFragment;
        Intrinsics.checkNotNullParameter(thread, "t");
        Intrinsics.checkNotNullParameter(e, "e");
        Context context = this.context;
        DbHandler dbHandler = new DbHandler(context);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        Intrinsics.checkNotNull(calendar);
        // Records the crash time in the database before anything else, so the event is saved even
        // if writing the report fails later.
        dbHandler.insertEvent(calendar, -1, "Crashed");
        StackTraceElement[] stackTrace = e.getStackTrace();
        StringBuilder sb = new StringBuilder("------------Chronos v3.7.6---------------\n------------API Level v");
        sb.append(Build.VERSION.SDK_INT);
        sb.append("---------------\nCrash at ");
        sb.append(calendar.getTime());
        sb.append("\n-------------------------------\n");
        sb.append(e);
        sb.append("\n--------- Stack trace ---------\n");
        String trace = sb.toString();
        // Each frame goes on its own line, in the order the JVM captured them.
        for (StackTraceElement stackTraceElement : stackTrace) {
            trace = a_2.m(trace).append(stackTraceElement).append('\n').toString();
        }
        String withCause = a_2.j(a_2.j(trace, "-------------------------------\n"), "--------- Cause ---------\n");
        Throwable cause = e.getCause();
        // Only the immediate cause is appended. Causes nested deeper than one level do not appear
        // in the report.
        if (cause != null) {
            withCause = withCause + cause + "\n";
            for (StackTraceElement stackTraceElement2 : cause.getStackTrace()) {
                withCause = a_2.m(withCause).append(stackTraceElement2).append('\n').toString();
            }
        }
        String report = a_2.j(withCause, "-------------------------------\n");
        try {
            // Any failure while writing the report is swallowed by the catch below. This
            // guarantees that delegation to the previous handler still runs.
            if (backupFragment.hasFolderAccess(context)) {
                byte[] encodedName = MainApplication.encodedName;
                String folderUri = AppPreferences.getPreferences().getString("folder_uri", "");
                Intrinsics.checkNotNull(folderUri);
                BackupFragment.writeToFolder(context, c2.a_2.f(context, Uri.parse(folderUri)), report);
            } else {
                File externalCacheDir = context.getExternalCacheDir();
                Intrinsics.checkNotNull(externalCacheDir);
                if (!externalCacheDir.exists()) {
                    // Creates the cache directory if it is missing, so that createNewFile does not
                    // fail for lack of a parent.
                    externalCacheDir.mkdirs();
                }
                File file = new File(externalCacheDir, "logs.txt");
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileUtils.writeText(file, report);
            }
        } catch (Throwable unused) {
        }
        // Hands the crash on, so the platform's default crash handling still happens after the
        // report is saved.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        Intrinsics.checkNotNull(uncaughtExceptionHandler);
        uncaughtExceptionHandler.uncaughtException(thread, e);
    }
}
