/*
 * Saves the edited face as a file in the backup tree. It checks that there are edited bytes,
 * resolves the tree named by the folder_uri preference, finds or creates its dials subfolder,
 * creates a file named after the current time in seconds, and writes the bytes through the content
 * resolver. Each failed step posts an alert event built with 1 as its third argument and returns
 * at once. Success posts one built with 2 that names the file.
 */
package app.chronos.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import app.watchface.EventType;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.EditorFragment;

import events.EventBus;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The editor's save button (action 11): writes the edited face (EditorFragment.savedData) as
 * editor-&lt;seconds in hex&gt;.bin into the "dials" folder of the backup folder (folder_uri). Without
 * a backup folder nothing is written and an alert says so.
 */
public final class EditorSetupBinding implements View.OnClickListener {
    private final int action;
    private final EditorFragment fragment;
    private final SharedPreferences prefs;

    public EditorSetupBinding(int action, EditorFragment fragment, SharedPreferences prefs) {
        this.action = action;
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        byte[] data = EditorFragment.savedData;
        // A zero-length buffer means there is nothing to save, so the no-data alert is posted
        // before any folder lookup.
        if (data.length == 0) {
            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 1, context.getString(R.string.editor_no_data), null));
            return;
        }
        // A null or empty preference leaves root null, so the check below covers both a missing
        // folder and one the app cannot write to.
        String folderUri = prefs.getString("folder_uri", "");
        DocumentFile root = folderUri == null || folderUri.isEmpty() ? null : DocumentFile.fromTreeUri(context, Uri.parse(folderUri));
        if (root == null || !root.canWrite()) {
            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 1, context.getString(R.string.backup_folder_dials_not_set), null));
            return;
        }
        // An existing dials folder is reused. If createDirectory returns null, the null check on
        // dials below turns that into the error alert.
        DocumentFile dials = root.findFile("dials");
        if (dials == null) {
            dials = root.createDirectory("dials");
        }
        // Seconds since the epoch in lowercase hex: for example, 256 seconds gives editor-100.bin.
        String name = "editor-" + Long.toHexString(System.currentTimeMillis() / 1000) + ".bin";
        DocumentFile file = dials != null ? dials.createFile("", name) : null;
        if (file == null) {
            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 1, context.getString(R.string.error_occured), null));
            return;
        }
        // try-with-resources closes the stream whether the write succeeds or throws. An
        // IOException from opening, writing or closing posts the error alert and returns before
        // the success alert.
        try (OutputStream out = context.getContentResolver().openOutputStream(file.getUri())) {
            if (out != null) {
                out.write(data);
            }
        } catch (IOException e) {
            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 1, context.getString(R.string.error_occured), null));
            return;
        }
        // The file name is added on a new line so the user can find the file in the dials folder.
        EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 2, context.getString(R.string.save_watchface) + "\n" + name, null));
    }
}
