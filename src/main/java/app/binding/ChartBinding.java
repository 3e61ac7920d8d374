/*
 * Holds the views of a chart layout as public final fields, filled once by either of two
 * constructors. The constructors take different argument orders and, for three fields, different
 * widget types. A caller must follow the order of the constructor it uses.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.db.williamchart.view.LineChartView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public final class ChartBinding {

    public final FrameLayout frameRoot;

    /**
     * Typed as View because the first constructor passes a plain View and the second a
     * LineChartView, so chart methods need a cast.
     */
    public final View chartView;

    public final LinearLayout headerRow;

    public final TextView titleText;

    public final LinearLayout bodyRow;

    public final LinearLayout footerRow;

    public final ToggleSwitch toggleSwitch;

    public final RecyclerView itemList;

    public final ConstraintLayout cardLayout;

    /**
     * Receives a CheckBox from the first constructor and a ProgressBar from the second, so only
     * View methods work without a type check.
     */
    public final View checkBox;

    /**
     * Receives a Spinner from the first constructor and an ImageView from the second.
     */
    public final View spinnerView;

    public final LinearLayout actionRow;

    public final TextView captionText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * The parameter subtitleParam fills subtitleText. bodyRow and footerRow are adjacent
     * LinearLayouts, so swapping those two arguments still compiles.
     */
    public ChartBinding(
        FrameLayout frameRoot,
        View chartView,
        LinearLayout headerRow,
        TextView titleText,
        LinearLayout bodyRow,
        LinearLayout footerRow,
        ToggleSwitch toggleSwitch,
        RecyclerView itemList,
        ConstraintLayout cardLayout,
        CheckBox checkBox,
        Spinner spinnerView,
        LinearLayout actionRow,
        TextView captionText,
        TextView subtitleParam,
        TextView valueText
    ) {
        this.frameRoot = frameRoot;
        this.chartView = chartView;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.bodyRow = bodyRow;
        this.footerRow = footerRow;
        this.toggleSwitch = toggleSwitch;
        this.itemList = itemList;
        this.cardLayout = cardLayout;
        this.checkBox = checkBox;
        this.spinnerView = spinnerView;
        this.actionRow = actionRow;
        this.captionText = captionText;
        this.subtitleText = subtitleParam;
        this.valueText = valueText;
    }

    /**
     * Same fields in another order, with toggleSwitch last. headerRow and bodyRow are adjacent
     * LinearLayouts, and subtitleParam and valueText are adjacent TextViews, so swaps within
     * either pair compile.
     */
    public ChartBinding(
    FrameLayout frameRoot,
    LineChartView chartView,
    LinearLayout headerRow,
    LinearLayout bodyRow,
    TextView titleText,
    ConstraintLayout cardLayout,
    LinearLayout footerRow,
    TextView captionText,
    ProgressBar checkBox,
    LinearLayout actionRow,
    RecyclerView itemList,
    ImageView spinnerView,
    TextView subtitleParam,
    TextView valueText,
    com.llollox.androidtoggleswitch.widgets.ToggleSwitch toggleSwitch
    ) {
this.frameRoot = frameRoot;
this.chartView = chartView;
this.headerRow = headerRow;
this.bodyRow = bodyRow;
this.titleText = titleText;
this.cardLayout = cardLayout;
this.footerRow = footerRow;
this.captionText = captionText;
this.checkBox = checkBox;
this.actionRow = actionRow;
this.itemList = itemList;
this.spinnerView = spinnerView;
this.subtitleText = subtitleParam;
this.valueText = valueText;
this.toggleSwitch = toggleSwitch;
    }


}
