/*
 * Handles clicks in several dialogs, choosing the action by kind and casting first, second, third
 * and extra to the types that action expects. Kind 0 and the default branch both parse two hex id
 * strings into a BraceletStatus and a WrapperHolder and build an HTML report in
 * TextFragment.pendingText. They then set MainActivity.pageType, navigate to the text screen and
 * close their AlertDialog; they differ only in reaching navigation through an activity or a
 * fragment's activity. Kinds 1, 2 and 4 edit a card's text, delete a watch-face dial or change the
 * app language, each ending by dismissing an ActionDialog held in a Ref.ObjectRef. Kind 3 opens a
 * time picker and closes nothing.
 */
package app.chronos.callbacks;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.CardsFragment;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.fragments.SettingsFragment;
import com.cyrevia.chronos.fragments.TextFragment;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.WheelView;

import java.util.ArrayList;
import java.util.Iterator;

import databinding.SettingsBinding;
import dialogs.ActionDialog;
import bracelet.info.BraceletStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.state.WrapperHolder;
import app.ui.IdTextPair;
import app.ui.TimeSetHandler;
import app.devices.WatchUtilsKt;
import app.watchface.DeveloperDialImage;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The four payload fields have no fixed type; their meaning depends on kind, and each branch
     * casts them in its own order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object extra;

    public DialogClickListener(Object first, Object second, Object third, Object extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                String id = (String) this.first;
                String id2 = (String) this.second;
                MainActivity activity = (MainActivity) this.third;
                // dialog is a mutable holder read at click time rather than the dialog itself, so
                // its element must be set before the click or checkNotNull throws.
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.extra;
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(id2, "$id2");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                BraceletStatus stat = new BraceletStatus(WatchUtilsKt.parseHexAddress(id), 0);
                WrapperHolder wrapperholder = new WrapperHolder(WatchUtilsKt.parseHexAddress(id2));

                // The report is built in the static pendingText before navigation starts; the
                // first assignment replaces any earlier report instead of appending to it.
                TextFragment.pendingText = "<h2>Watch Information</h2>";
                TextFragment.pendingText = TextFragment.pendingText + stat.describe();
                TextFragment.pendingText = TextFragment.pendingText + wrapperholder.describeHeader();

                // pageType is set before navigate is called, so it already holds WATCH_INFO_VIEW
                // when the text screen is reached.
                MainActivity.pageType = LambdaBlock.WATCH_INFO_VIEW;
                nav.NavHelper.controller(activity).navigate(R.id.navigation_text, null);
                Object dialog2 = dialog.element;
                Intrinsics.checkNotNull(dialog2);
                ((AlertDialog) dialog2).dismiss();

                return;
            }

            case 1: {
                EditText editText = (EditText) this.first;
                CardsFragment fragment = (CardsFragment) this.second;
                IdTextPair link = (IdTextPair) this.third;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(link, "$link");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                String newText = editText.getText().toString();

                ArrayList cards = fragment.cardsList;
                // indexOf matches the card by equals. With three cards and link at position 1,
                // card 1 gets the new text and only row 1 is redrawn. If link is no longer in
                // cardsList, index is -1 and nothing is changed, but the dialog still closes.
                int index = cards.indexOf(link);
                if (index != -1) {
                    IdTextPair item = (IdTextPair) cards.get(index);
                    // The card is changed in place, so notifyItemChanged is what makes the adapter
                    // redraw that row.
                    item.text = newText;
                    fragment.cardsAdapter.notifyItemChanged(index);
                }

                Object openDialog = dialog.element;
                Intrinsics.checkNotNull(openDialog);
                ((ActionDialog) openDialog).dismiss();

                return;
            }

            case 2: {
                DeveloperFragment fragment = (DeveloperFragment) this.first;
                Context ctx = (Context) this.second;
                DeveloperDialImage dialog = (DeveloperDialImage) this.third;
                Ref.ObjectRef dialog2 = (Ref.ObjectRef) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$context");
                Intrinsics.checkNotNullParameter(dialog, "$face");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");

                String md5 = dialog.md5;
                // The dial's files are deleted by md5 before the list is searched, so they are
                // removed even when the list entry is kept below.
                DeveloperFragment.deleteDialFiles(ctx, md5);

                ArrayList dials = fragment.dials;
                // only a dial that matches exactly once is removed
                Object single = null;
                boolean found = false;
                boolean duplicate = false;
                // The search stops at the second match. With dials a, b, a where both a entries
                // share the md5, single is a and duplicate becomes true, so nothing is removed.
                // With exactly one match, that dial is removed. With none, single stays null.
                Iterator iterator = dials.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!Intrinsics.areEqual(((DeveloperDialImage) element).md5, md5)) {
                        continue;
                    }
                    if (found) {
                        duplicate = true;
                        break;
                    }
                    single = element;
                    found = true;
                }

                DeveloperDialImage toRemove = duplicate ? null : (DeveloperDialImage) single;
                if (toRemove != null) {
                    dials.remove(toRemove);
                }

                // The empty message gets checkedPosition == 0 as its flag, and the adapter is then
                // refilled from visibleDials rather than from dials.
                fragment.updateEmptyMessage(fragment.checkedPosition == 0);
                fragment.dialAdapter.setItems(fragment.visibleDials);
                Object openDialog = dialog2.element;
                Intrinsics.checkNotNull(openDialog);
                ((ActionDialog) openDialog).dismiss();

                return;
            }

            case 3: {
                ReminderFragment fragment = (ReminderFragment) this.first;
                Ref.IntRef hr = (Ref.IntRef) this.second;
                Ref.IntRef min = (Ref.IntRef) this.third;
                TextView reminderTime = (TextView) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(hr, "$hr");
                Intrinsics.checkNotNullParameter(min, "$min");

                // The same hr and min refs seed the picker and take the picked time, as
                // TimeSetHandler does for its own holder type (be.m_2; these are Kotlin's IntRefs,
                // which the reminder's save listener reads). Whatever is stored in them becomes
                // the start time the next time the picker opens.
                TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.requireContext(), (picker, hourOfDay, minute) -> { hr.element = hourOfDay; min.element = minute; reminderTime.setText(String.format("%02d:%02d", hourOfDay, minute)); }, hr.element, min.element, fragment.is24HourFormat());
                // show returns at once; the refs and the label change only when the picker's
                // time-set callback runs.
                timePickerDialog.show();

                return;
            }

            case 4: {
                WheelView wheel = (WheelView) this.first;
                SharedPreferences pref = (SharedPreferences) this.second;
                SettingsFragment fragment = (SettingsFragment) this.third;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The selected index is used to look up both LANGUAGE_CODES and LANGUAGE_NAMES, so
                // the two lists must be in the same order and cover every wheel entry. For
                // example, index 2 picks the third code and the third name.
                Object language = SettingsFragment.LANGUAGE_CODES.get(wheel.getSelectedIndex());
                Intrinsics.checkNotNullExpressionValue(language, "get(...)");
                // The static LANGUAGE changes the language for the current process, while
                // app_language keeps the choice across the restart below.
                ForegroundService.LANGUAGE = (String) language;
                pref.edit().putString("app_language", (String) SettingsFragment.LANGUAGE_CODES.get(wheel.getSelectedIndex())).apply();
                SettingsBinding binding = fragment.binding;
                // binding is null once the fragment's view is gone; then only the label update is
                // skipped and the language is still saved.
                TextView languageText = binding != null ? binding.appLanguageText : null;
                if (languageText != null) {
                    languageText.setText((CharSequence) SettingsFragment.LANGUAGE_NAMES.get(wheel.getSelectedIndex()));
                }

                Object openDialog = dialog.element;
                Intrinsics.checkNotNull(openDialog);
                ((ActionDialog) openDialog).dismiss();

                // restart the app so the new language is applied
                Intent i = fragment.requireActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(fragment.requireContext().getPackageName());
                // getLaunchIntentForPackage may return null, which checkNotNull turns into an
                // exception before any restart happens.
                Intrinsics.checkNotNull(i);
                // The two flags make the launch clear the existing activities, so every screen is
                // built again under the new language.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(i);
                return;
            }

            default: {
                // Builds the same report as kind 0, but reaches the navigation controller through
                // the fragment's activity; requireActivity throws if the fragment is detached.
                String id = (String) this.first;
                String id2 = (String) this.second;
                WatchFragment fragment = (WatchFragment) this.third;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.extra;
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(id2, "$id2");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                BraceletStatus stat = new BraceletStatus(WatchUtilsKt.parseHexAddress(id), 0);
                WrapperHolder wrapperholder = new WrapperHolder(WatchUtilsKt.parseHexAddress(id2));

                TextFragment.pendingText = "<h2>Watch Information</h2>";
                TextFragment.pendingText = TextFragment.pendingText + stat.describe();
                TextFragment.pendingText = TextFragment.pendingText + wrapperholder.describeHeader();
                MainActivity.pageType = LambdaBlock.WATCH_INFO_VIEW;
                nav.NavHelper.controller(fragment.requireActivity()).navigate(R.id.navigation_text, null);
                Object dialog2 = dialog.element;
                Intrinsics.checkNotNull(dialog2);
                ((AlertDialog) dialog2).dismiss();

                return;
            }
        }
    }
}
