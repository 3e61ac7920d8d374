package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Process;

import androidx.preference.PreferenceManager;

import com.cyrevia.chronos.utils.MainApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's settings live in the default shared preferences; the code reaches them under several
 * names. With them sit the small file helpers that the editor's font loading uses.
 */
public final class PrefsUtil {

    private static final String TEMP_PREFIX = ".font";

    private PrefsUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences sharedPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A string setting of the app (MainApplication.defaultPrefs), "" when it is not set or the
     * application has not started yet. The flag says whether the value is kept encrypted; no
     * setting the app reads this way is, so it is read as it is stored.
     */
    public static String readString(String name, boolean encrypted) {
        SharedPreferences preferences = MainApplication.defaultPrefs;
        if (preferences == null) {
            return "";
        }
        String value = preferences.getString(name, "");
        return value == null ? "" : value;
    }

    public static String getString(String name, boolean encrypted) {
        return readString(name, encrypted);
    }

    /**
     * The token sent with a download of the dial with this md5: the developer token the app
     * stored under "token" ("" when there is none).
     */
    public static String createToken(String md5, boolean encrypted) {
        return readString("token", encrypted);
    }

    /** The preference that holds the key options of a slot (0 the universal key, 1 the watch's own key). */
    public static String keyOptionsName(int index) {
        return "key_options_" + index;
    }

    /**
     * Stores the key options of a slot (0 the universal key, 1 the watch's own key) as JSON. The
     * flag says whether the change came from the user; the stored options are the same either way.
     */
    public static void saveOptions(Context context, int index, Object options, boolean fromUser) {
        getPreferences(context).edit()
                .putString(keyOptionsName(index), new com.google.gson.Gson().toJson(options))
                .apply();
    }

    /** Stores the options of an activation key the user entered (see saveOptions). */
    public static void applyLicense(Context context, int index, Object options, boolean fromUser) {
        saveOptions(context, index, options, fromUser);
    }

    /** Stores the options of a key that the server settings switched (see saveOptions). */
    public static void applyKeyOptions(Context context, int index, Object options, boolean enabled) {
        saveOptions(context, index, options, enabled);
    }

    /** The stored JSON of a slot's key options, or null when none were stored. */
    public static String readKeyOptions(Context context, int index) {
        return getPreferences(context).getString(keyOptionsName(index), null);
    }

    /** The stored key options of a slot (see saveOptions); empty options (off, not valid) when none were stored. */
    public static z4.Options getKeyOptions(Context context, int index) {
        String json = readKeyOptions(context, index);
        z4.Options options = json == null ? null : new com.google.gson.Gson().fromJson(json, z4.Options.class);
        return options != null ? options : new z4.Options();
    }

    /** Throws IllegalStateException with the message when the condition does not hold. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A new empty file in the cache folder, or null when none can be made. */
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = TEMP_PREFIX + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** Copies the stream into the file; false when writing fails. */
    public static boolean copyStreamToFile(File file, InputStream input) {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(output);
        }
    }

    /** Copies a raw resource into the file; false when reading or writing fails. */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream input = null;
        try {
            input = resources.openRawResource(id);
            return copyStreamToFile(file, input);
        } catch (Resources.NotFoundException e) {
            return false;
        } finally {
            closeQuietly(input);
        }
    }
}
