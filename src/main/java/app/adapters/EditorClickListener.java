/*
 * Handles two kinds of click chosen by action: with 0 it forwards an app click to a four-argument
 * callback, otherwise it deletes a whole group of editor items. Deletion works on the fragment's
 * shared static state: it resets each removed item's record in EditorFragment.savedData, drops the
 * item from editorState.items, redraws the preview, rebuilds displayItems from the enabled items
 * and hands them to the fragment's adapter. The two payload fields change type with action, so
 * callers must pair them correctly or the casts fail.
 */
package app.adapters;

import android.view.View;

import app.devices.ImageFrame;
import app.watchface.AppInfo;
import pd.ArrayConvertKt;
import dialogs.ActionDialog;
import refs.DialogRef;

import com.cyrevia.chronos.fragments.EditorFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function4;

public final class EditorClickListener implements View.OnClickListener {
    public final int index;
    public final Object payload1;
    public final Object payload2;
    public final int action; // 0 = app listener, otherwise remove the group

    public EditorClickListener(Object payload1, Object payload2, int index, int action) {
        this.action = action;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Function4 listener = (Function4) payload1;
                AppInfo appInfo = (AppInfo) payload2;
                // The second argument 0 marks a click, against the 1 that AppCheckListener sends
                // when a checkbox changes; the state passed here is always TRUE.
                listener.invoke(appInfo, 0, index, Boolean.TRUE);
                break;
            default:
                EditorFragment fragment = (EditorFragment) payload1;
                DialogRef dialogRef = (DialogRef) payload2;
                // With grouping off nothing is removed or refreshed, but the dialog below is still
                // dismissed.
                if (fragment.groupEnabled) {
                    // Group members are collected first so that removal happens only after this
                    // pass over editorState.items has finished.
                    ArrayList groupItems = new ArrayList();
                    for (Object element : EditorFragment.editorState.items) {
                        ImageFrame it = (ImageFrame) element;
                        if (it.group == index) {
                            groupItems.add(element);
                        }
                    }
                    Iterator groupIterator = groupItems.iterator();
                    while (groupIterator.hasNext()) {
                        ImageFrame face = (ImageFrame) groupIterator.next();
                        // The position is looked up afresh for every member because each removal
                        // shifts the positions of the items after it.
                        Iterator itemIterator = EditorFragment.editorState.items.iterator();
                        int itemIndex = 0;
                        // Linear search for the current position of the item with face.index. Gives
                        // -1 if that item is already gone.
                        while (true) {
                            if (itemIterator.hasNext()) {
                                Object item = itemIterator.next();
                                if (face.index == ((ImageFrame) item).index) {
                                    break;
                                }
                                itemIndex++;
                                continue;
                            } else {
                                itemIndex = -1;
                                break;
                            }
                        }

                        if (itemIndex != -1) {
                            // reset this item's 20-byte record in the saved layout
                            byte[] savedData = EditorFragment.savedData;
                            // Each index owns 20 bytes starting at index * 20. For index 3 the writes fall
                            // between bytes 64 and 75, so savedData must reach at least offset +
                            // 15.
                            int offset = face.index * 20;
                            savedData[offset + 4] = (byte) 9;
                            savedData[offset + 5] = (byte) 1;
                            savedData[offset + 6] = (byte) 0;
                            savedData[offset + 7] = (byte) 0;
                            savedData[offset + 13] = (byte) 0;
                            savedData[offset + 12] = (byte) 0;
                            savedData[offset + 15] = (byte) 0;
                            savedData[offset + 14] = (byte) 0;

                            // itemIndex is an int, so the remove-by-position overload is chosen,
                            // not remove-by-object.
                            EditorFragment.editorState.items.remove(itemIndex);
                        }
                    }

                    // The preview is redrawn once, after every member of the group is gone.
                    fragment.renderPreview(-1);

                    ArrayList result;
                    if (fragment.groupEnabled) {
                        ArrayList activeItems = new ArrayList();
                        for (Object element : EditorFragment.editorState.items) {
                            ImageFrame it = (ImageFrame) element;
                            // Disabled items stay in editorState.items but are left out of the
                            // list that is shown.
                            if (it.state.isEnabled()) {
                                activeItems.add(element);
                            }
                        }

                        // keep one item per group
                        ArrayList distinctItems = new ArrayList();
                        HashSet seenGroups = new HashSet();

                        for (Object element : activeItems) {
                            ImageFrame it = (ImageFrame) element;
                            // HashSet.add returns false for a group already seen, so the first
                            // enabled item of each group in list order is kept; groups 2, 2, 5
                            // keep the first 2 and the 5.
                            if (seenGroups.add(it.group)) {
                                distinctItems.add(element);
                            }
                        }

                        result = new ArrayList();
                        ArrayConvertKt.copyTo(distinctItems, result);
                    } else {
                        ArrayList activeItems = new ArrayList();

                        for (Object element : EditorFragment.editorState.items) {
                            ImageFrame it = (ImageFrame) element;
                            if (it.state.isEnabled()) {
                                activeItems.add(element);
                            }
                        }

                        result = new ArrayList();
                        ArrayConvertKt.copyTo(activeItems, result);
                    }

                    // The adapter copies this list into its own, so later changes to displayItems
                    // do not reach it.
                    EditorFragment.displayItems = result;
                    fragment.adapter.replaceItems(EditorFragment.displayItems);
                }

                ActionDialog dialog = (ActionDialog) dialogRef.value;
                // If no dialog was stored in dialogRef this throws NullPointerException before
                // dismiss is reached.
                Objects.requireNonNull(dialog);
                dialog.dismiss();
        }
    }
}
