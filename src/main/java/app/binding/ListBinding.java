package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * Holds seven row and label pairs plus one switch.
 */
public final class ListBinding {

    public final FrameLayout frameRoot;

    public final LinearLayout rowOne;

    public final TextView labelOne;

    public final LinearLayout rowTwo;

    public final TextView labelTwo;

    public final LabeledSwitch switchOne;

    public final LinearLayout rowThree;

    public final TextView labelThree;

    public final LinearLayout rowFour;

    public final TextView labelFour;

    public final LinearLayout rowFive;

    public final TextView labelFive;

    public final LinearLayout rowSix;

    public final TextView labelSix;

    public final LinearLayout rowSeven;

    public final TextView labelSeven;

    /**
     * Arguments alternate LinearLayout and TextView, so shifting one by a single place fails to
     * compile. Swapping two rows or two labels still compiles. switchOne sits between labelTwo and
     * rowThree.
     */
    public ListBinding(
        FrameLayout frameRoot,
        LinearLayout rowOne,
        TextView labelOne,
        LinearLayout rowTwo,
        TextView labelTwo,
        LabeledSwitch switchOne,
        LinearLayout rowThree,
        TextView labelThree,
        LinearLayout rowFour,
        TextView labelFour,
        LinearLayout rowFive,
        TextView labelFive,
        LinearLayout rowSix,
        TextView labelSixParam,
        LinearLayout rowSeven,
        TextView labelSeven
    ) {
        this.frameRoot = frameRoot;
        this.rowOne = rowOne;
        this.labelOne = labelOne;
        this.rowTwo = rowTwo;
        this.labelTwo = labelTwo;
        this.switchOne = switchOne;
        this.rowThree = rowThree;
        this.labelThree = labelThree;
        this.rowFour = rowFour;
        this.labelFour = labelFour;
        this.rowFive = rowFive;
        this.labelFive = labelFive;
        this.rowSix = rowSix;
        this.labelSix = labelSixParam;
        this.rowSeven = rowSeven;
        this.labelSeven = labelSeven;
    }


}
