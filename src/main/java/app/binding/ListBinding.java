package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * Views of fragment_user (the user screen), named after their ids: seven row and label pairs plus one switch.
 */
public final class ListBinding {

    public final FrameLayout frameRoot;

    public final LinearLayout ageSelect;

    public final TextView ageText;

    public final LinearLayout heightSelect;

    public final TextView heightText;

    public final LabeledSwitch sleepEnable;

    public final LinearLayout sleepEnd;

    public final TextView sleepEndText;

    public final LinearLayout sleepStart;

    public final TextView sleepStartText;

    public final LinearLayout stepLengthSelect;

    public final TextView stepLengthText;

    public final LinearLayout targetSteps;

    public final TextView targetStepsText;

    public final LinearLayout weightSelect;

    public final TextView weightText;

    /**
     * Arguments alternate LinearLayout and TextView, so shifting one by a single place fails to
     * compile. Swapping two rows or two labels still compiles. sleepEnable sits between heightText and
     * sleepEnd.
     */
    public ListBinding(
        FrameLayout frameRoot,
        LinearLayout ageSelect,
        TextView ageText,
        LinearLayout heightSelect,
        TextView heightText,
        LabeledSwitch sleepEnable,
        LinearLayout sleepEnd,
        TextView sleepEndText,
        LinearLayout sleepStart,
        TextView sleepStartText,
        LinearLayout stepLengthSelect,
        TextView stepLengthText,
        LinearLayout targetSteps,
        TextView targetStepsTextParam,
        LinearLayout weightSelect,
        TextView weightText
    ) {
        this.frameRoot = frameRoot;
        this.ageSelect = ageSelect;
        this.ageText = ageText;
        this.heightSelect = heightSelect;
        this.heightText = heightText;
        this.sleepEnable = sleepEnable;
        this.sleepEnd = sleepEnd;
        this.sleepEndText = sleepEndText;
        this.sleepStart = sleepStart;
        this.sleepStartText = sleepStartText;
        this.stepLengthSelect = stepLengthSelect;
        this.stepLengthText = stepLengthText;
        this.targetSteps = targetSteps;
        this.targetStepsText = targetStepsTextParam;
        this.weightSelect = weightSelect;
        this.weightText = weightText;
    }


}
