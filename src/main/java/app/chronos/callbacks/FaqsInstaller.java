/*
 * Receives a FAQ archive as bytes and installs it in the app's files directory. The old faqs.zip
 * is deleted and the faqs folder is cleared, then the bytes are written to a new faqs.zip and
 * unpacked into that folder. Only after unpacking returns is the given version stored under
 * "faqs_version" in the activity's preferences. Any exception along the way is logged and stops
 * the remaining steps, so a failed install leaves the stored version unchanged.
 */
package app.chronos.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import archive.ZipUtils;
import com.cyrevia.chronos.MainActivity;
import app.devices.ByteArrayCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.LoggerHolder;
import app.logging.Logger2;
import c0.FileUtils;
import java.io.File;

public final class FaqsInstaller implements ByteArrayCallback {
    /**
     * Version stamped into preferences after a complete unpack, for comparison with later
     * downloads.
     */
    private final int version;
    private final Context context;
    private final MainActivity activity;

    public FaqsInstaller(int version, Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final void onData(byte[] data, boolean z) {
        Logger2 logger = LoggerHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        Logger2.logEntry(args);
        try {
            File filesDir = context.getFilesDir();
            File zip = new File(filesDir, "faqs.zip");
            File faq = new File(filesDir, "faqs");
            // Removing the old archive first makes the createNewFile below start from an empty
            // file.
            if (zip.exists()) {
                zip.delete();
            }
            // The target folder is emptied before unzipping so files from an earlier bundle do not
            // mix with the new one.
            ZipUtils.clearDirectory(faq, false);
            zip.createNewFile();
            FileUtils.writeBytes(zip, data);
            // Unpacks the archive that was just written; if it fails, the preference write below
            // is skipped.
            ZipUtils.unzip(zip, faq);
            SharedPreferences prefs = activity.pref;
            if (prefs != null) {
                prefs.edit().putInt("faqs_version", version).apply();
            } else {
                // A missing pref throws inside the try block, so it is caught and logged like any
                // other install failure.
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
        } catch (Exception ignored) {
            LoggerHolder.logger.getClass();
            Logger2.logError();
        }
    }
}
