/*
 * Finishes a dial upload on the developer screen. It marks the single dial in the fragment's list
 * whose md5 matches the uploaded face as flagged and disabled. It then copies the md5 and the
 * freshly loaded bitmap into the UploadItem held by shareDialog and saves that bitmap, and deletes
 * the dial's files by md5. Last, it shows the success text, moves the toggle and the fragment to
 * position 1, refreshes the adapter from visibleDials, and dismisses the ActionDialog held by
 * dialog.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import app.binding.HomeBinding;
import dialogs.ActionDialog;
import logging.LoggerHolder;
import app.logging.Logger2;
import app.watchface.DeveloperDialImage;
import app.watchface.UploadItem;
import be.o_2;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigUploadTask implements Runnable {
    public ConfigUploadTask(DeveloperFragment developerFragment, o_2 shareDialog, DeveloperDialImage developerDialImage, Context context, TextView textView, o_2 dialog) {
        this.fragment = developerFragment;
        this.shareDialog = shareDialog;
        this.face = developerDialImage;
        this.context = context;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Scans fragment.dials, whose elements must all be DeveloperDialImage or the cast in the
        // loop fails.
        Iterator it = fragment.dials.iterator();
        boolean showEmpty = false;
        Object match = null;
        int matchCount = 0;
        // Keep the dial only if exactly one entry has the same md5
        while (it.hasNext()) {
            Object next = it.next();
            // Intrinsics.areEqual compares the md5 values with equals and accepts null, so two
            // null md5s count as a match.
            if (Intrinsics.areEqual(((DeveloperDialImage) next).md5, face.md5)) {
                if (matchCount == 0) {
                    match = next;
                    matchCount++;
                } else {
                    // A second match sets the count to 2 and stops the scan. For example, md5s [x,
                    // y, x] against face x give two matches, so nothing is flagged.
                    matchCount = 2;
                    break;
                }
            }
        }
        if (matchCount != 1) {
            match = null;
        }
        DeveloperDialImage developerDialImage = (DeveloperDialImage) match;
        if (developerDialImage != null) {
            developerDialImage.flagged = true;
            developerDialImage.enabled = false;
        }
        UploadItem uploadItem = (UploadItem) shareDialog.a;
        if (uploadItem != null) {
            uploadItem.md5 = face.md5;
        }
        LoggerHolder.logger.log(new Object[0]);
        // The bitmap must be loaded before it is copied below. If it stays null, the UploadItem
        // gets null and the save step is skipped.
        face.loadBitmap(context);
        o_2 dialogRef = shareDialog;
        UploadItem sharedItem = (UploadItem) dialogRef.a;
        if (sharedItem != null) {
            sharedItem.bitmap = face.bitmap;
        }
        Logger2.log();
        if (face.bitmap != null) {
            Logger2.log();
            UploadItem savedItem = (UploadItem) dialogRef.a;
            if (savedItem != null) {
                Bitmap bitmap = face.bitmap;
                Intrinsics.checkNotNull(bitmap);
                savedItem.saveBitmap(context, bitmap);
            }
        }
        // Deletion by md5 runs after the bitmap has been saved into the UploadItem.
        DeveloperFragment.deleteDialFiles(context, face.md5);
        this.textView.setText(fragment.w(R.string.config_upload_ok));
        // checkedPosition is set to 1 before showEmpty is computed, so with this value
        // updateEmptyMessage receives false.
        fragment.checkedPosition = 1;
        HomeBinding homeBinding = fragment.binding;
        ToggleSwitch toggleSwitch = null;
        if (homeBinding != null) {
            // loadingBar is cast to ToggleSwitch; a view of any other type fails here with
            // ClassCastException.
            ToggleSwitch scanSwitch = (ToggleSwitch) homeBinding.loadingBar;
            if (scanSwitch != null) {
                toggleSwitch = scanSwitch;
            }
            if (toggleSwitch != null) {
                toggleSwitch.setCheckedPosition(1);
            }
        }
        DeveloperFragment developerFragment = fragment;
        if (developerFragment.checkedPosition == 0) {
            showEmpty = true;
        }
        developerFragment.updateEmptyMessage(showEmpty);
        ArrayList list = fragment.visibleDials;
        developerFragment.dialAdapter.setItems(list);
        // The ActionDialog is read from dialog only now, so it is closed last, after the list is
        // refreshed.
        ActionDialog actionDialog = (ActionDialog) dialog.a;
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    public final Context context;
    public final o_2 dialog;
    public final DeveloperDialImage face;
    public final DeveloperFragment fragment;
    public final o_2 shareDialog;
    public final TextView textView;
}
