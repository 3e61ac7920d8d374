/*
 * Holds the reminder screen's views as final fields, created either by inflate or by bind on an
 * already inflated view. bind resolves eleven ids under the root, fails fast on the first one it
 * cannot find, and then casts each view to its field type. The root view is itself the FrameLayout
 * and is not looked up by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * Views of fragment_reminder (alarms, scheduled reminders and the battery reminders), named after
 * their ids.
 */
public final class FragmentReminderBinding {
    public final FrameLayout root;
    public final LinearLayout highLayout;
    public final TextView highLayoutText;
    public final Spinner highIconSpinner;
    public final LabeledSwitch highSwitch;
    public final LinearLayout lowLayout;
    public final TextView lowLayoutText;
    public final Spinner lowIconSpinner;
    public final LabeledSwitch lowSwitch;
    public final RecyclerView recyclerAlarmList;
    public final RecyclerView recyclerScheduled;
    public final TextView reminderTitle;

    /**
     * Parameters follow the same order as the ids array in bind, which passes views by index.
     */
    public FragmentReminderBinding(FrameLayout root, LinearLayout highLayout, TextView highLayoutText,
            Spinner highIconSpinner, LabeledSwitch highSwitch, LinearLayout lowLayout, TextView lowLayoutText,
            Spinner lowIconSpinner, LabeledSwitch lowSwitch, RecyclerView recyclerAlarmList,
            RecyclerView recyclerScheduled, TextView reminderTitle) {
        this.root = root;
        this.highLayout = highLayout;
        this.highLayoutText = highLayoutText;
        this.highIconSpinner = highIconSpinner;
        this.highSwitch = highSwitch;
        this.lowLayout = lowLayout;
        this.lowLayoutText = lowLayoutText;
        this.lowIconSpinner = lowIconSpinner;
        this.lowSwitch = lowSwitch;
        this.recyclerAlarmList = recyclerAlarmList;
        this.recyclerScheduled = recyclerScheduled;
        this.reminderTitle = reminderTitle;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null.
     */
    public static FragmentReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, and that
        // root is what bind needs. It is attached afterwards by addView when asked.
        View view = inflater.inflate(R.layout.fragment_reminder, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up every view; a missing one throws, naming its id. */
    public static FragmentReminderBinding bind(View view) {
        // Index order here must match the casts below: views[3] is highSwitch, views[8] is
        // recyclerAlarmList, and so on. Reordering one side alone gives a ClassCastException or
        // the wrong view in a field.
        int[] ids = {R.id.highLayout, R.id.highLayoutText, R.id.highIconSpinner, R.id.highSwitch,
                R.id.lowLayout, R.id.lowLayoutText, R.id.lowIconSpinner, R.id.lowSwitch,
                R.id.recyclerAlarmList, R.id.recyclerScheduled, R.id.reminderTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of view, so each id must be inside the
            // inflated layout.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full resource name, which identifies the missing
                // view in the message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        return new FragmentReminderBinding((FrameLayout) view, (LinearLayout) views[0], (TextView) views[1],
                (Spinner) views[2], (LabeledSwitch) views[3], (LinearLayout) views[4], (TextView) views[5],
                (Spinner) views[6], (LabeledSwitch) views[7], (RecyclerView) views[8],
                (RecyclerView) views[9], (TextView) views[10]);
    }
}
