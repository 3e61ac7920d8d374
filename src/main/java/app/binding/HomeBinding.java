/*
 * Holds nineteen view references under one set of names for three different screens, each with its
 * own constructor whose parameter types and order differ. Fields are declared with the broadest
 * type that every constructor's argument fits, so the same field can hold unrelated views
 * depending on which constructor ran. Code that reads a field must know which screen built the
 * instance before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.db.williamchart.view.DonutChartView;
import com.cyrevia.chronos.widgets.ClockView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public final class HomeBinding {
    /**
     * Declared ViewGroup because the first constructor stores a FrameLayout here and the other two
     * store a ConstraintLayout; in the second constructor the FrameLayout goes to container
     * instead.
     */
    public final ViewGroup root;
    /**
     * Holds an ImageView from the first and third constructors but a TextView from the second.
     */
    public final View headerView;
    public final LinearLayout actionsPanel;
    public final TextView titleText;
    public final LinearLayout contentPanel;
    public final LinearLayout detailsPanel;
    public final LinearLayout footerPanel;
    public final View overlayView;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ViewGroup container;
    /**
     * Only the first constructor stores a RecyclerView here; the other two store a
     * ConstraintLayout, so test the type before treating it as a list.
     */
    public final ViewGroup listView;
    public final View divider;
    public final View scrollContainer;
    public final View emptyView;
    /**
     * donutView and chartView hold DonutChartView only from the third constructor; the first
     * passes LinearLayouts, and the second a TextView and an EditText.
     */
    public final View donutView;
    public final View chartView;
    /**
     * navigationBar is a TextView, an EditText or a BottomNavigationView, and loadingBar a
     * LinearLayout, a ToggleSwitch or a ProgressBar, in constructor order.
     */
    public final View navigationBar;
    public final View loadingBar;

    /**
     * Arguments are matched by name, not by position: detailsPanel is passed before contentPanel
     * but assigned after it, and several LinearLayout parameters of the same type sit next to each
     * other.
     */
    public HomeBinding(FrameLayout root, ImageView headerView, LinearLayout actionsPanel, TextView titleText,
            LinearLayout detailsPanel, LinearLayout contentPanel, LinearLayout footerPanel, ConstraintLayout layout,
            ClockView overlayView, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout container,
            LinearLayout scrollContainer, LinearLayout divider, RecyclerView listView, LinearLayout emptyView,
            LinearLayout chartView, LinearLayout donutView, TextView navigationBar, LinearLayout loadingBar) {
        this.root = root;
        this.headerView = headerView;
        this.actionsPanel = actionsPanel;
        this.titleText = titleText;
        this.contentPanel = contentPanel;
        this.detailsPanel = detailsPanel;
        this.footerPanel = footerPanel;
        this.overlayView = overlayView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.container = container;
        this.listView = listView;
        this.divider = divider;
        this.scrollContainer = scrollContainer;
        this.emptyView = emptyView;
        this.donutView = donutView;
        this.chartView = chartView;
        this.navigationBar = navigationBar;
        this.loadingBar = loadingBar;
    }

    /**
     * Here the FrameLayout goes to container and root gets a ConstraintLayout; divider receives
     * the RecyclerView.
     */
    public HomeBinding(FrameLayout container, TextView titleText, LinearLayout actionsPanel, TextView headerView,
            ConstraintLayout layout, LinearLayout contentPanel, ConstraintLayout root, ConstraintLayout overlayView,
            LinearLayout detailsPanel, LinearLayout footerPanel, RecyclerView divider, TextView scrollContainer,
            TextView emptyView, TextView donutView, EditText chartView, ConstraintLayout listView,
            LinearLayout leftPanel, EditText navigationBar, LinearLayout rightPanel, ToggleSwitch loadingBar) {
        this.container = container;
        this.titleText = titleText;
        this.actionsPanel = actionsPanel;
        this.headerView = headerView;
        this.contentPanel = contentPanel;
        this.root = root;
        this.overlayView = overlayView;
        this.detailsPanel = detailsPanel;
        this.footerPanel = footerPanel;
        this.divider = divider;
        this.scrollContainer = scrollContainer;
        this.emptyView = emptyView;
        this.donutView = donutView;
        this.chartView = chartView;
        this.listView = listView;
        this.leftPanel = leftPanel;
        this.navigationBar = navigationBar;
        this.rightPanel = rightPanel;
        this.loadingBar = loadingBar;
    }

    /**
     * The only constructor with chart views and a BottomNavigationView; it takes no FrameLayout.
     */
    public HomeBinding(ConstraintLayout layout, LinearLayout actionsPanel, ImageView headerView,
            ConstraintLayout root, DonutChartView donutView, DonutChartView chartView, ImageView divider,
            LinearLayout contentPanel, ConstraintLayout overlayView, TextView titleText,
            BottomNavigationView navigationBar, ImageView scrollContainer, LinearLayout detailsPanel,
            LinearLayout footerPanel, LinearLayout leftPanel, ConstraintLayout listView, ImageView emptyView,
            LinearLayout rightPanel, LinearLayout container, ProgressBar loadingBar) {
        this.actionsPanel = actionsPanel;
        this.headerView = headerView;
        this.root = root;
        this.donutView = donutView;
        this.chartView = chartView;
        this.divider = divider;
        this.contentPanel = contentPanel;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.navigationBar = navigationBar;
        this.scrollContainer = scrollContainer;
        this.detailsPanel = detailsPanel;
        this.footerPanel = footerPanel;
        this.leftPanel = leftPanel;
        this.listView = listView;
        this.emptyView = emptyView;
        this.rightPanel = rightPanel;
        this.container = container;
        this.loadingBar = loadingBar;
    }
}
