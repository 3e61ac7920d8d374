/*
 * Holds the views of a form layout as public final fields, set once by one thirty-six-argument
 * constructor. These are nine labels, eleven rows, five LabeledSwitches, three Spinners, three
 * icons, two separators, one text input and one list under a FrameLayout root. Arguments are
 * stored without checks, so nulls stay null.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;

public final class FormBinding {

    public final FrameLayout frameRoot;

    public final TextView labelOne;

    public final ImageView iconOne;

    public final LabeledSwitch switchOne;

    public final ImageView iconTwo;

    public final LinearLayout rowOne;

    public final TextView labelTwo;

    /**
     * Typed plain View, so any widget fits. separatorOne and separatorTwo are adjacent arguments,
     * so swapping them compiles.
     */
    public final View separatorOne;

    public final View separatorTwo;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final Spinner spinnerOne;

    /**
     * The only EditText, and so the one field here that takes typed input.
     */
    public final EditText inputField;

    public final LabeledSwitch switchTwo;

    public final LinearLayout rowFour;

    public final TextView labelThree;

    public final LinearLayout rowFive;

    public final TextView labelFour;

    /**
     * The only RecyclerView, so it is the single list this binding exposes.
     */
    public final RecyclerView listView;

    public final LabeledSwitch switchThree;

    public final TextView labelFive;

    public final Spinner spinnerTwo;

    public final TextView labelSix;

    public final LinearLayout rowSix;

    public final LinearLayout rowSeven;

    public final LinearLayout rowEight;

    public final TextView labelSeven;

    public final LinearLayout rowNine;

    public final ImageView iconThree;

    public final LabeledSwitch switchFour;

    public final LabeledSwitch switchFive;

    public final LinearLayout rowTen;

    public final TextView labelEight;

    public final Spinner spinnerThree;

    public final LinearLayout rowEleven;

    public final TextView labelNine;

    /**
     * Each argument goes to the field with the same base name; the Param suffix from rowThreeParam
     * on changes nothing.
     */
    public FormBinding(
        FrameLayout frameRoot,
        TextView labelOne,
        ImageView iconOne,
        LabeledSwitch switchOne,
        ImageView iconTwo,
        LinearLayout rowOne,
        TextView labelTwo,
        View separatorOne,
        View separatorTwo,
        LinearLayout rowTwo,
        LinearLayout rowThreeParam,
        Spinner spinnerOne,
        EditText inputField,
        LabeledSwitch switchTwo,
        LinearLayout rowFour,
        TextView labelThree,
        LinearLayout rowFive,
        TextView labelFour,
        RecyclerView listView,
        LabeledSwitch switchThree,
        TextView labelFive,
        Spinner spinnerTwo,
        TextView labelSix,
        LinearLayout rowSix,
        LinearLayout rowSeven,
        LinearLayout rowEight,
        TextView labelSevenParam,
        LinearLayout rowNineParam,
        ImageView iconThreeParam,
        LabeledSwitch switchFourParam,
        LabeledSwitch switchFiveParam,
        LinearLayout rowTenParam,
        TextView labelEightParam,
        Spinner spinnerThreeParam,
        LinearLayout rowElevenParam,
        TextView labelNineParam
    ) {
        this.frameRoot = frameRoot;
        this.labelOne = labelOne;
        this.iconOne = iconOne;
        this.switchOne = switchOne;
        this.iconTwo = iconTwo;
        this.rowOne = rowOne;
        this.labelTwo = labelTwo;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        // rowTwo and rowThree are adjacent LinearLayouts, so swapping them compiles and exchanges
        // the two rows.
        this.rowTwo = rowTwo;
        this.rowThree = rowThreeParam;
        this.spinnerOne = spinnerOne;
        this.inputField = inputField;
        this.switchTwo = switchTwo;
        this.rowFour = rowFour;
        this.labelThree = labelThree;
        // rowFive sits between two TextViews, labelThree and labelFour, so a one-place shift
        // around it fails to compile.
        this.rowFive = rowFive;
        this.labelFour = labelFour;
        this.listView = listView;
        this.switchThree = switchThree;
        this.labelFive = labelFive;
        this.spinnerTwo = spinnerTwo;
        this.labelSix = labelSix;
        // rowSix, rowSeven and rowEight arrive as three adjacent LinearLayouts, and any swap among
        // them compiles.
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.labelSeven = labelSevenParam;
        this.rowNine = rowNineParam;
        this.iconThree = iconThreeParam;
        // switchFour and switchFive are adjacent LabeledSwitches, so swapping them compiles.
        this.switchFour = switchFourParam;
        this.switchFive = switchFiveParam;
        this.rowTen = rowTenParam;
        this.labelEight = labelEightParam;
        this.spinnerThree = spinnerThreeParam;
        this.rowEleven = rowElevenParam;
        // labelNine is the last argument; after this line every field is set.
        this.labelNine = labelNineParam;
    }


}
