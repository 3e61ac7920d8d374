/*
 * Serves many buttons with one listener type: the constructor stores a target object and an
 * integer kind, and onClick switches on kind, casts target to the type that branch expects and
 * acts on it. A kind paired with a target of another type fails with ClassCastException at click
 * time, so callers must match them. Kinds 0 to 10 have their own branches and every other value,
 * negatives included, falls to the password-visibility branch. Most branches read views through
 * the fragment's binding at click time and skip the work when the binding or view is null.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HomeBinding;
import app.binding.ScreenFactory;
import app.listeners.CancelClickListener;
import app.watchface.ReminderData;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.AppsFragment;
import com.cyrevia.chronos.fragments.CommandsFragment;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.cyrevia.chronos.fragments.ExtractFragment;
import com.cyrevia.chronos.fragments.IconsFragment;
import com.cyrevia.chronos.fragments.IotFragment;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** Dispatches click events based on a mode tag. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; set once at construction.
     */
    public final int kind;
    /**
     * Runtime type depends on kind: a fragment, SharedPreferences, or one of the m8 or datepicker
     * types.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                // Empties the EditText held in binding field b; a missing binding, view or text
                // makes the click do nothing.
                AppsFragment fragment = (AppsFragment) target;
                android.support.v4.media.b_2 binding = fragment.binding;
                if (binding != null) {
                    EditText input = (EditText) binding.b;
                    if (input != null) {
                        Editable text = input.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                }
            }
            case 1 -> {
                // Same as kind 0, but for the EditText in the CommandsFragment binding field g.
                CommandsFragment fragment = (CommandsFragment) target;
                androidx.appcompat.widget.v3_2 binding = fragment.binding;
                if (binding != null) {
                    EditText input = (EditText) binding.g;
                    if (input != null) {
                        Editable text = input.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                }
            }
            case 2 -> {
                DeveloperFragment fragment = (DeveloperFragment) target;
                HomeBinding binding = fragment.binding;
                EditText codeText;
                Editable text;
                // The short-circuit leaves codeText unread when the binding is null; either null
                // leaves text null.
                if (binding != null && (codeText = (EditText) binding.navigationBar) != null) {
                    text = codeText.getText();
                } else {
                    text = null;
                }
                // String.valueOf on a null Editable gives the four-character text "null", so that
                // case also passes the length check below and reaches ie.k_2.i0.
                String code = String.valueOf(text);
                // A code of at least four characters that parses to zero reveals the hidden layout
                if (code.length() >= 4) {
                    Integer number = ie.k_2.i0(code);
                    if (number != null && number.intValue() == 0) {
                        LinearLayout layout = null;
                        // Reads fragment.binding again; if it is null at this point the panel
                        // keeps its current visibility.
                        HomeBinding currentBinding = fragment.binding;
                        if (currentBinding != null) {
                            layout = currentBinding.actionsPanel;
                        }
                        if (layout != null) {
                            layout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            case 3 -> {
                SharedPreferences preferences = (SharedPreferences) target;
                // Turns the dev_enabled flag off and blanks dev_username and dev_mac in one edit;
                // apply() writes in the background, so onClick returns before the write finishes.
                preferences.edit().putBoolean("dev_enabled", false).putString("dev_username", "")
                        .putString("dev_mac", "").apply();
            }
            case 4 -> {
                ExtractFragment fragment = (ExtractFragment) target;
                ExtractFragment.Binding binding = fragment.binding;
                View layout;
                if (binding != null) {
                    layout = binding.contentLayout;
                } else {
                    layout = null;
                }
                if (layout != null) {
                    // INVISIBLE hides the content but keeps its space in the layout, unlike GONE.
                    layout.setVisibility(View.INVISIBLE);
                }
                // The status text is built after the content is hidden, and the binding is read
                // again before it is shown in infoText.
                String status = fragment.buildStatusText();
                ExtractFragment.Binding currentBinding = fragment.binding;
                TextView statusView;
                if (currentBinding != null) {
                    statusView = currentBinding.infoText;
                } else {
                    statusView = null;
                }
                if (statusView != null) {
                    statusView.setText(status);
                }
                Context context = fragment.X();
                String fileName = ExtractFragment.selectedFile;
                // selectedFile is a static on ExtractFragment; when it is null checkNotNull throws
                // NullPointerException and no ExtractTask is created, though the content is
                // already hidden and the status shown.
                Intrinsics.checkNotNull(fileName);
                String name = ie.m_2.F0(fileName, ".bin", "");
                androidx.lifecycle.LifecycleCoroutineScope scope = z.d_2.n(fragment);
                // The name from ie.m_2.F0, the fragment and its context go into a new ExtractTask,
                // which z.d_2.u receives together with the scope from z.d_2.n and pe.o_2.a.
                z.d_2.u(scope, pe.o_2.a, new ExtractTask(fragment, context, name, null), 2);
            }
            case 5 -> {
                IconsFragment fragment = (IconsFragment) target;
                // The adapter receives the static allIcons list only after resetView and loadIcons
                // have run, in that order.
                fragment.resetView();
                IconsFragment.loadIcons(fragment.X());
                ArrayList icons = IconsFragment.allIcons;
                fragment.adapter.setItems(icons);
            }
            case 6 -> {
                IotFragment fragment = (IotFragment) target;
                Context context = fragment.X();
                h.k_2 builder = new h.k_2(context);
                // dialogRef goes to the save and cancel listeners before any dialog exists; its
                // field a is filled only after builder.e() returns the dialog, so those listeners
                // can reach it only when clicked later.
                be.o_2 dialogRef = new be.o_2();
                View settingsView = fragment.s().inflate(R.layout.touch_settings, null);
                SharedPreferences preferences = e7.a_2.J(fragment.X());
                builder.j(fragment.w(R.string.touch_settings));
                View saveButton = (LinearLayout) settingsView.findViewById(R.id.saveButton);
                View cancelButton = (LinearLayout) settingsView.findViewById(R.id.cancelButton);
                AdapterView widthSpinner = (Spinner) settingsView.findViewById(R.id.widthSize);
                AdapterView heightSpinner = (Spinner) settingsView.findViewById(R.id.heightSize);
                LabeledSwitch roundSwitch = (LabeledSwitch) settingsView.findViewById(R.id.roundState);
                ConstraintLayout roundStateView = (ConstraintLayout) settingsView.findViewById(R.id.roundStateView);
                Integer[] sizes = fragment.touchSizes;
                // ie.i_2.V is called twice per dimension; when it returns -1 the spinner starts at
                // index 0 instead.
                int widthIndex = ie.i_2.V(sizes, Integer.valueOf(fragment.touchWidth)) != -1
                        ? ie.i_2.V(sizes, Integer.valueOf(fragment.touchWidth)) : 0;
                int heightIndex = ie.i_2.V(sizes, Integer.valueOf(fragment.touchHeight)) != -1
                        ? ie.i_2.V(sizes, Integer.valueOf(fragment.touchHeight)) : 0;
                // The switch shows the stored round flag; the view around it gets 0 (VISIBLE) when
                // width equals height and 4 (INVISIBLE) otherwise, e.g. width 40 and height 60
                // hide it.
                roundSwitch.setOn(fragment.touchRound);
                // The round option only applies to square touch areas
                roundStateView.setVisibility(fragment.touchWidth == fragment.touchHeight ? 0 : 4);
                widthSpinner.setSelection(widthIndex);
                heightSpinner.setSelection(heightIndex);
                // Width and height spinners get separate IotSpinnerListener instances, with modes
                // 0 and 1, sharing the same roundStateView.
                widthSpinner.setOnItemSelectedListener(new IotSpinnerListener(fragment, roundStateView, 0));
                heightSpinner.setOnItemSelectedListener(new IotSpinnerListener(fragment, roundStateView, 1));
                saveButton.setOnClickListener(new DndSwitchClickListener(fragment, widthSpinner, heightSpinner,
                        roundSwitch, preferences, context, dialogRef, 2));
                cancelButton.setOnClickListener(new CancelClickListener(16, dialogRef));
                builder.k(settingsView);
                Dialog dialog = builder.e();
                dialogRef.a = dialog;
                // getWindow() can return null, so the background drawable is only set when a
                // window exists.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((h.l_2) dialogRef.a).show();
            }
            // Requires a non-empty scheduledList (the reminders), because get(0) throws on an empty one.
            case 7 -> {
                ReminderFragment fragment = (ReminderFragment) target;
                Object reminder = fragment.scheduledList.get(0);
                fragment.showEditDialog((ReminderData) reminder);
            }
            case 8 -> {
                com.google.android.material.datepicker.n_2 picker =
                        (com.google.android.material.datepicker.n_2) target;
                picker.g0();
                throw null;
            }
            case 9 -> {
                m8.d_2 clearDelegate = (m8.d_2) target;
                // When field i is null nothing runs, not even q(); otherwise the text is cleared
                // and q() runs even if getText returned null.
                EditText input = clearDelegate.i;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                }
            }
            case 10 -> ((m8.j_2) target).u();
            default -> {
                // Toggle password visibility while keeping the cursor position
                m8.u_2 passwordDelegate = (m8.u_2) target;
                EditText editText = passwordDelegate.f;
                if (editText != null) {
                    // getSelectionEnd() returns -1 when there is no selection, which skips the
                    // restore below.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = passwordDelegate.f;
                    // Text counts as hidden only when a PasswordTransformationMethod is installed;
                    // it is then removed, and otherwise one is installed.
                    boolean hidden = current != null
                            && current.getTransformationMethod() instanceof PasswordTransformationMethod;
                    passwordDelegate.f.setTransformationMethod(
                            hidden ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    // q() runs only when the EditText exists, after the transformation change and
                    // cursor restore.
                    passwordDelegate.q();
                }
            }
        }
    }
}
