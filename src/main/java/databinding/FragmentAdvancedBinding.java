/*
 * Gives typed access to the views of fragment_advanced, chiefly LabeledSwitch toggles and the text
 * and row views around them. inflate builds the view tree and passes it to bind, and the private
 * constructor looks up every field through find. Because find never returns null, a finished
 * binding has all fields set; a layout lacking any view stops construction instead.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * Views of fragment_advanced (AdvancedFragment and its listeners), named after their ids. inflate
 * and bind throw, naming the id, when the layout lacks one of them.
 */
public final class FragmentAdvancedBinding {
    /**
     * The top view, which bind requires to be a FrameLayout; lookups for every other field start
     * from it.
     */
    public final FrameLayout root;
    public final TextView activityStateText;
    public final LinearLayout activityStateView;
    public final LabeledSwitch alertState;
    public final LabeledSwitch bufferState;
    public final LinearLayout callStartView;
    public final LabeledSwitch capsState;
    public final LinearLayout delayState;
    public final TextView delayStateText;
    public final LabeledSwitch emojiState;
    public final LabeledSwitch greekState;
    public final LinearLayout lengthState;
    public final TextView lengthStateText;
    public final LabeledSwitch lightUpStartState;
    public final LabeledSwitch lightUpState;
    public final LabeledSwitch locationState;
    public final LinearLayout lostLayout;
    public final LabeledSwitch lostState;
    public final LinearLayout lostTimeLayout;
    public final TextView lostTimeText;
    public final LinearLayout lostTimeView;
    public final LabeledSwitch mtuState;
    public final TextView offTimeText;
    public final LinearLayout offTimeView;
    public final TextView onTimeText;
    public final LinearLayout onTimeView;
    public final LabeledSwitch scheduleState;
    public final TextView scheduleTextInfo;
    public final LinearLayout scheduleTimeLayout;
    public final LabeledSwitch splitState;
    public final LabeledSwitch startState;
    public final LinearLayout startupLayout;
    public final LabeledSwitch timeState;
    public final LabeledSwitch titleState;
    public final LinearLayout triggerLayout;

    /**
     * Only bind calls this constructor; the lookups run in the order of the field list, so the
     * first missing id in that order is the one reported, and the casts throw ClassCastException
     * when a view with the right id has another type.
     */
    private FragmentAdvancedBinding(FrameLayout root) {
        this.root = root;
        this.activityStateText = (TextView) find(root, R.id.activityStateText);
        this.activityStateView = (LinearLayout) find(root, R.id.activityStateView);
        this.alertState = (LabeledSwitch) find(root, R.id.alertState);
        this.bufferState = (LabeledSwitch) find(root, R.id.bufferState);
        this.callStartView = (LinearLayout) find(root, R.id.callStartView);
        this.capsState = (LabeledSwitch) find(root, R.id.capsState);
        this.delayState = (LinearLayout) find(root, R.id.delayState);
        this.delayStateText = (TextView) find(root, R.id.delayStateText);
        this.emojiState = (LabeledSwitch) find(root, R.id.emojiState);
        this.greekState = (LabeledSwitch) find(root, R.id.greekState);
        this.lengthState = (LinearLayout) find(root, R.id.lengthState);
        this.lengthStateText = (TextView) find(root, R.id.lengthStateText);
        this.lightUpStartState = (LabeledSwitch) find(root, R.id.lightUpStartState);
        this.lightUpState = (LabeledSwitch) find(root, R.id.lightUpState);
        this.locationState = (LabeledSwitch) find(root, R.id.locationState);
        this.lostLayout = (LinearLayout) find(root, R.id.lostLayout);
        this.lostState = (LabeledSwitch) find(root, R.id.lostState);
        this.lostTimeLayout = (LinearLayout) find(root, R.id.lostTimeLayout);
        this.lostTimeText = (TextView) find(root, R.id.lostTimeText);
        this.lostTimeView = (LinearLayout) find(root, R.id.lostTimeView);
        this.mtuState = (LabeledSwitch) find(root, R.id.mtuState);
        this.offTimeText = (TextView) find(root, R.id.offTimeText);
        this.offTimeView = (LinearLayout) find(root, R.id.offTimeView);
        this.onTimeText = (TextView) find(root, R.id.onTimeText);
        this.onTimeView = (LinearLayout) find(root, R.id.onTimeView);
        this.scheduleState = (LabeledSwitch) find(root, R.id.scheduleState);
        this.scheduleTextInfo = (TextView) find(root, R.id.scheduleTextInfo);
        this.scheduleTimeLayout = (LinearLayout) find(root, R.id.scheduleTimeLayout);
        this.splitState = (LabeledSwitch) find(root, R.id.splitState);
        this.startState = (LabeledSwitch) find(root, R.id.startState);
        this.startupLayout = (LinearLayout) find(root, R.id.startupLayout);
        this.timeState = (LabeledSwitch) find(root, R.id.timeState);
        this.titleState = (LabeledSwitch) find(root, R.id.titleState);
        this.triggerLayout = (LinearLayout) find(root, R.id.triggerLayout);
    }

    /**
     * Searches root and all of its descendants; on a miss it throws NullPointerException whose
     * message carries the resource name from getResourceName, in its package:type/entry form, for
     * example ending in id/mtuState.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentAdvancedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets LayoutInflater give the view layout
        // parameters suited to that parent; attaching, when asked, is done by hand afterward and
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_advanced, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attaching, so a missing view throws with the view already added to
        // the parent.
        return bind(view);
    }

    public static FragmentAdvancedBinding bind(View view) {
        // The cast throws ClassCastException before any lookup when the view is not a FrameLayout;
        // any view tree inflated from fragment_advanced can be bound, not only one built by
        // inflate.
        return new FragmentAdvancedBinding((FrameLayout) view);
    }

    /**
     * Returns the view bind was given, so it is the same object that inflate added to the parent.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
