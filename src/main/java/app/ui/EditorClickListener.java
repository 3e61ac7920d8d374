/*
 * Responds to taps in the watch-face editor fragment by either starting an image chooser or
 * building one of two dialogs. The image path hides the three layout rows and starts a system
 * chooser with request code 31, so the picked image comes back through the fragment's
 * activity-result handling. Each dialog path inflates a layout, attaches save and cancel listeners
 * that hold reference holders, then builds the dialog with h.k_2 and stores it in those holders
 * before showing it. Listeners must therefore read the holders only when clicked, not when
 * created.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.binding.HomeBinding2;
import app.chronos.callbacks.ConfirmUploadListener;
import app.chronos.callbacks.DialogDismissListener;
import app.devices.WatchUtilsKt;
import app.watchface.ListPair;
import app.watchface.WatchConfig;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.EditorFragment;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.ArrayList;

// Mode 0 picks an image, mode 1 opens the editor settings, any other mode asks to confirm the upload.
public final class EditorClickListener implements View.OnClickListener {

    public final EditorFragment fragment;
    public final int mode;

    public EditorClickListener(EditorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Left null, so the bottom row is hidden only when a binding exists.
        View bottomRow = null;
        EditorFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                byte[] savedData = EditorFragment.savedData;
                HomeBinding2 binding = fragment.binding;
                View midRow;
                // The ternary gives null only when binding is null. Binding is re-read before each
                // of the three rows, and each row is hidden only if it is found.
                if ((binding != null ? true : null) != null) {
                    midRow = binding.middleRow;
                } else {
                    midRow = null;
                }

                if (midRow != null) {
                    midRow.setVisibility(View.INVISIBLE);
                }

                binding = fragment.binding;
                View topRow;
                if ((binding != null ? true : null) != null) {
                    topRow = binding.topRow;
                } else {
                    topRow = null;
                }

                if (topRow != null) {
                    topRow.setVisibility(View.INVISIBLE);
                }

                binding = fragment.binding;
                if ((binding != null ? true : null) != null) {
                    bottomRow = binding.bottomRow;
                }

                if (bottomRow != null) {
                    bottomRow.setVisibility(View.INVISIBLE);
                }

                // Request code 31 identifies this pick when the chosen image is returned to the
                // fragment.
                fragment.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), fragment.w(R.string.editor_select_image)), 31);
                return;
            }
            case 1: {
                byte[] savedData = EditorFragment.savedData;
                Context context = fragment.X();
                h.k_2 builder = new h.k_2(context);
                // Holder read by the save listener; it stays empty until the dialog is built
                // below.
                be.o_2 dialogRef5 = new be.o_2();
                // The cancel button reads its own holder, filled with the same dialog.
                kotlin.jvm.internal.Ref.ObjectRef closeRef5 = new kotlin.jvm.internal.Ref.ObjectRef();
                LayoutInflater inflater = fragment.s();
                View view_dial = inflater.inflate(R.layout.editor_settings, null);
                SharedPreferences prefs = e7.a_2.J(fragment.X());
                builder.j(fragment.w(R.string.editor_settings));
                LinearLayout saveButton = (LinearLayout) view_dial.findViewById(R.id.saveButton);
                LinearLayout cancelButton = (LinearLayout) view_dial.findViewById(R.id.cancelButton);
                ProgressBar progress = (SeekBar) view_dial.findViewById(R.id.seekBar);
                LabeledSwitch groupSwitch = (LabeledSwitch) view_dial.findViewById(R.id.groupState);
                Spinner configSpinner = (Spinner) view_dial.findViewById(R.id.screenConfig);
                // Without a stored identifier, the fallback text is passed to parseLastByte to get
                // the default configuration.
                String watchIdentifier = prefs.getString("identifier", "Not detected");
                int defaultConfig = WatchConfig.parseLastByte(watchIdentifier);
                // Stored editor values are loaded into the fragment before the dialog shows them.
                // Width and height fall back to 240, grouping to off and resolution to 5.
                fragment.editorWidth = prefs.getInt("editor_width", 240);
                fragment.editorHeight = prefs.getInt("editor_height", 240);
                fragment.groupEnabled = prefs.getBoolean("editor_group", false);
                fragment.resolution = prefs.getInt("editor_resolution", 5);
                // The pair keeps each configuration number in primary and its device profile name
                // in secondary at the same index, so a spinner position maps straight to a number.
                be.o_2 listRef = new be.o_2();
                ListPair listDartPair = new ListPair(new ArrayList(), new ArrayList());
                listRef.a = listDartPair;
                // Odd screen configurations from 1 to 25, followed by 33 and 255
                int lastConfig = z.d_2.q(1, 25, 2);
                // The loop adds config, then steps by 2, and stops only when config equals
                // lastConfig exactly.
                if (1 <= lastConfig) {
                    int config = 1;
                    while (true) {
                        ((ListPair) listRef.a).primary.add(Integer.valueOf(config));
                        ((ListPair) listRef.a).secondary.add(WatchUtilsKt.getDeviceProfile(config).getName());
                        if (config == lastConfig) {
                            break;
                        }

                        config += 2;
                    }
                }

                ((ListPair) listRef.a).primary.add(Integer.valueOf(33));
                ((ListPair) listRef.a).secondary.add(WatchUtilsKt.getDeviceProfile(33).getName());
                ((ListPair) listRef.a).primary.add(Integer.valueOf(255));
                ((ListPair) listRef.a).secondary.add(WatchUtilsKt.getDeviceProfile(255).getName());
                // The spinner shows the names from secondary, while primary keeps the numbers in
                // the same order.
                ArrayAdapter spinnerAdapter = new ArrayAdapter(fragment.X(), android.R.layout.simple_spinner_item, ((ListPair) listRef.a).secondary);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                configSpinner.setAdapter(spinnerAdapter);
                // The saved configuration is mapped onto a listed value. 32 becomes 25 and any
                // other even value drops by one, so 12 becomes 11; a value still missing from the
                // list selects position 0.
                int savedConfig = prefs.getInt("editor_config", defaultConfig);
                if (savedConfig == 32) {
                    savedConfig = 25;
                } else if (savedConfig % 2 == 0) {
                    --savedConfig;
                }

                configSpinner.setSelection(((ListPair) listRef.a).primary.indexOf(Integer.valueOf(savedConfig)) != -1 ? ((ListPair) listRef.a).primary.indexOf(Integer.valueOf(savedConfig)) : 0, true);
                // Resolution is clamped to 1 through 5 and shown on the seek bar as resolution
                // minus one. A stored 0 becomes 1 and shows as progress 0; a stored 5 shows as 4.
                if (fragment.resolution < 1) {
                    fragment.resolution = 1;
                }

                if (fragment.resolution > 5) {
                    fragment.resolution = 5;
                }

                groupSwitch.setOn(fragment.groupEnabled);
                progress.setProgress(fragment.resolution - 1);

                // The save listener, in its mode 1, receives the same views and list holder used
                // to fill them, plus the preferences and the dialog holder.
                saveButton.setOnClickListener(new DndSwitchClickListener(fragment, groupSwitch, listRef, configSpinner, progress, prefs, dialogRef5, 1));

                cancelButton.setOnClickListener(new DialogDismissListener(13, closeRef5));

                builder.k(view_dial);
                Dialog dialog = builder.e();
                // Both holders are filled only here, after the listeners were attached, so the
                // dialog exists before either button can be tapped.
                dialogRef5.a = dialog;
                closeRef5.element = dialog;
                // When getWindow returns null, the custom background is skipped and the dialog
                // still shows.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }

                ((h.l_2) dialogRef5.a).show();
                return;
            }
            default: {
                byte[] savedData = EditorFragment.savedData;
                Context context = fragment.X();
                h.k_2 builder = new h.k_2(context);
                be.o_2 dialogRef2 = new be.o_2();
                kotlin.jvm.internal.Ref.ObjectRef closeRef2 = new kotlin.jvm.internal.Ref.ObjectRef();
                LayoutInflater inflater = fragment.s();
                View actionDialog = inflater.inflate(R.layout.dialog_actions, null);
                builder.j(fragment.w(R.string.upload));
                builder.h(fragment.w(R.string.upload_start));
                LinearLayout saveButton = (LinearLayout) actionDialog.findViewById(R.id.saveButton);
                LinearLayout cancelButton = (LinearLayout) actionDialog.findViewById(R.id.cancelButton);
                // The accept button's label is replaced with the yes text from resources.
                TextView _yesText = (TextView) saveButton.findViewById(R.id.acceptText);
                String _yesStr = fragment.w(R.string.yes);

                _yesText.setText(_yesStr);

                // ConfirmUploadListener gets the dialog holder and the fragment; as in the
                // settings path, the holder is filled only after this line.
                saveButton.setOnClickListener(new ConfirmUploadListener(12, dialogRef2, fragment));

                cancelButton.setOnClickListener(new DialogDismissListener(14, closeRef2));

                builder.k(actionDialog);
                Dialog dialog = builder.e();
                dialogRef2.a = dialog;
                closeRef2.element = dialog;
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }

                ((h.l_2) dialogRef2.a).show();
                return;
            }
        }
    }
}
