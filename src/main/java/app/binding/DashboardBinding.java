/*
 * Holds the views of a dashboard layout as public final fields, set once by a single
 * forty-one-argument constructor. Arguments are only stored, never checked, so a null argument
 * stays null in its field. Many neighboring arguments share a type, so the compiler catches only
 * some misorderings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public final class DashboardBinding {

    public final FrameLayout frameRoot;

    /**
     * Kept as the AdView type rather than View, so callers can use its ad methods without a cast.
     */
    public final AdView adView;

    public final ConstraintLayout topPanel;

    public final ScrollView scrollBody;

    public final LinearLayout infoRow;

    public final ConstraintLayout statsPanel;

    public final TextView headerText;

    public final ConstraintLayout bannerPanel;

    public final LinearLayout buttonRow;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final LinearLayout footerRow;

    public final LinearLayout extraRow;

    public final ImageView logoImage;

    public final LinearLayout sideRow;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout contentPanel;

    /**
     * loadingBarOne to loadingBarThree come as three adjacent ProgressBar arguments, so swapping
     * any two of them compiles.
     */
    public final ProgressBar loadingBarOne;

    public final ProgressBar loadingBarTwo;

    public final ProgressBar loadingBarThree;

    public final RecyclerView listOne;

    /**
     * loadingBarFour and loadingBarFive each follow a RecyclerView, so bars and lists alternate
     * from listOne to listThree. Moving one of them by a single place fails to compile.
     */
    public final ProgressBar loadingBarFour;

    public final RecyclerView listTwo;

    public final ProgressBar loadingBarFive;

    public final RecyclerView listThree;

    public final ConstraintLayout gridPanel;

    public final Spinner sortSpinner;

    public final ScrollView scrollTwo;

    /**
     * The one field typed plain View, so the constructor accepts any widget here.
     */
    public final View dividerView;

    public final LinearLayout actionRowTwo;

    public final ConstraintLayout detailPanel;

    public final LinearLayout actionRowThree;

    public final TextView captionText;

    public final ToggleSwitch modeToggle;

    public final ConstraintLayout summaryPanel;

    public final LinearLayout tailRowOne;

    public final LinearLayout tailRowTwo;

    public final ConstraintLayout reviewPanel;

    public final TextView noteText;

    public final ConstraintLayout bottomPanel;

    /**
     * Each argument goes to the field with the same base name; the Param suffix on later names
     * changes nothing.
     */
    public DashboardBinding(
        FrameLayout frameRoot,
        AdView adView,
        ConstraintLayout topPanel,
        ScrollView scrollBody,
        LinearLayout infoRow,
        ConstraintLayout statsPanel,
        TextView headerText,
        ConstraintLayout bannerPanel,
        LinearLayout buttonRow,
        LinearLayout leftColumn,
        LinearLayout rightColumn,
        LinearLayout footerRow,
        LinearLayout extraRowParam,
        ImageView logoImage,
        LinearLayout sideRow,
        TextView titleText,
        TextView subtitleText,
        ConstraintLayout contentPanel,
        ProgressBar loadingBarOne,
        ProgressBar loadingBarTwo,
        ProgressBar loadingBarThree,
        RecyclerView listOne,
        ProgressBar loadingBarFour,
        RecyclerView listTwo,
        ProgressBar loadingBarFive,
        RecyclerView listThree,
        ConstraintLayout gridPanelParam,
        Spinner sortSpinnerParam,
        ScrollView scrollTwoParam,
        View dividerViewParam,
        LinearLayout actionRowTwoParam,
        ConstraintLayout detailPanelParam,
        LinearLayout actionRowThreeParam,
        TextView captionTextParam,
        ToggleSwitch modeToggleParam,
        ConstraintLayout summaryPanelParam,
        LinearLayout tailRowOneParam,
        LinearLayout tailRowTwoParam,
        ConstraintLayout reviewPanelParam,
        TextView noteTextParam,
        ConstraintLayout bottomPanelParam
    ) {
        this.frameRoot = frameRoot;
        this.adView = adView;
        this.topPanel = topPanel;
        // scrollBody and scrollTwo are the only two ScrollViews and sit far apart in the argument
        // list.
        this.scrollBody = scrollBody;
        this.infoRow = infoRow;
        this.statsPanel = statsPanel;
        this.headerText = headerText;
        this.bannerPanel = bannerPanel;
        // buttonRow, leftColumn, rightColumn, footerRow and extraRow arrive as five adjacent
        // LinearLayouts. A swap among them compiles and silently exchanges views.
        this.buttonRow = buttonRow;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.footerRow = footerRow;
        this.extraRow = extraRowParam;
        this.logoImage = logoImage;
        this.sideRow = sideRow;
        // titleText and subtitleText are adjacent TextViews, another pair the compiler cannot tell
        // apart.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentPanel = contentPanel;
        this.loadingBarOne = loadingBarOne;
        this.loadingBarTwo = loadingBarTwo;
        this.loadingBarThree = loadingBarThree;
        this.listOne = listOne;
        this.loadingBarFour = loadingBarFour;
        this.listTwo = listTwo;
        this.loadingBarFive = loadingBarFive;
        this.listThree = listThree;
        this.gridPanel = gridPanelParam;
        this.sortSpinner = sortSpinnerParam;
        this.scrollTwo = scrollTwoParam;
        this.dividerView = dividerViewParam;
        this.actionRowTwo = actionRowTwoParam;
        this.detailPanel = detailPanelParam;
        this.actionRowThree = actionRowThreeParam;
        this.captionText = captionTextParam;
        // modeToggle is the only ToggleSwitch and sortSpinner the only Spinner, so a wrong widget
        // type in either position fails to compile.
        this.modeToggle = modeToggleParam;
        this.summaryPanel = summaryPanelParam;
        // tailRowOne and tailRowTwo are adjacent LinearLayouts, so swapping them compiles.
        this.tailRowOne = tailRowOneParam;
        this.tailRowTwo = tailRowTwoParam;
        this.reviewPanel = reviewPanelParam;
        this.noteText = noteTextParam;
        // bottomPanel is the last argument; after this line every field is set.
        this.bottomPanel = bottomPanelParam;
    }


}
