/*
 * Holds the views of a home layout as public fields, filled by either of two constructors with
 * different argument orders and widget types. Most fields are typed View or ViewGroup so that both
 * constructors can store their differing widgets. contentView stays null when the second
 * constructor is used.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;

public final class HomeBinding2 {

    public final FrameLayout frameRoot;

    public final LinearLayout topRow;

    public final LinearLayout middleRow;

    public final LinearLayout bottomRow;

    public final View divider;

    // Not final: only the first constructor sets it.
    public
    View contentView;

    /**
     * ViewGroup because the first constructor passes a Spinner and the second a LinearLayout, and
     * both are ViewGroups.
     */
    public final ViewGroup spinnerHolder;

    public final LinearLayout footerRow;

    public final TextView titleText;

    public final View switchView;

    public final View spinnerView;

    public final LinearLayout detailRow;

    public final TextView subtitleText;

    /**
     * Depending on the constructor, toggleView gets a LabeledSwitch or a ProgressBar, progressView
     * a RecyclerView or a ProgressBar, and labelText a TextView or a ToggleSwitch. Callers must
     * check the type before casting.
     */
    public final View toggleView;

    public final RecyclerView recyclerList;

    public final View progressView;

    public final View labelText;

    /**
     * topRow, middleRow and bottomRow are adjacent LinearLayouts, and recyclerList and
     * progressView are adjacent RecyclerViews, so swaps within either group compile.
     */
    public HomeBinding2(
        FrameLayout frameRoot,
        LinearLayout topRow,
        LinearLayout middleRow,
        LinearLayout bottomRow,
        View divider,
        View contentView,
        Spinner spinnerHolder,
        LinearLayout footerRow,
        TextView titleText,
        LabeledSwitch switchView,
        Spinner spinnerView,
        LinearLayout detailRow,
        TextView subtitleParam,
        LabeledSwitch toggleView,
        RecyclerView recyclerList,
        RecyclerView progressView,
        TextView labelText
    ) {
        this.frameRoot = frameRoot;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.divider = divider;
        this.contentView = contentView;
        this.spinnerHolder = spinnerHolder;
        this.footerRow = footerRow;
        this.titleText = titleText;
        this.switchView = switchView;
        this.spinnerView = spinnerView;
        this.detailRow = detailRow;
        this.subtitleText = subtitleParam;
        this.toggleView = toggleView;
    this.recyclerList = recyclerList;
    this.progressView = progressView;
    this.labelText = labelText;
    }

    /**
     * Leaves contentView unassigned, so it keeps Java's default null. toggleView and progressView
     * are adjacent ProgressBars, so swapping them compiles.
     */
    public HomeBinding2(
    FrameLayout frameRoot,
    LinearLayout topRow,
    LinearLayout middleRow,
    LinearLayout bottomRow,
    TextView titleText,
    LinearLayout footerRow,
    LinearLayout detailRow,
    ImageView spinnerView,
    LinearLayout spinnerHolder,
    ProgressBar toggleView,
    ProgressBar progressView,
    RecyclerView recyclerList,
    View divider,
    LinearLayout switchView,
    TextView subtitleParam,
    com.llollox.androidtoggleswitch.widgets.ToggleSwitch labelText
    ) {
this.frameRoot = frameRoot;
this.topRow = topRow;
this.middleRow = middleRow;
this.bottomRow = bottomRow;
this.titleText = titleText;
this.footerRow = footerRow;
this.detailRow = detailRow;
this.spinnerView = spinnerView;
this.spinnerHolder = spinnerHolder;
this.toggleView = toggleView;
this.progressView = progressView;
this.recyclerList = recyclerList;
this.divider = divider;
this.switchView = switchView;
this.subtitleText = subtitleParam;
this.labelText = labelText;
    }


}
