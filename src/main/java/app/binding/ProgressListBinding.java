/*
 * Holds the twelve views of a screen with a labeled switch, a RecyclerView and two progress bars,
 * copying each constructor argument unchanged into its final field.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;

public final class ProgressListBinding {
    public final FrameLayout rootLayout;
    public final LabeledSwitch toggleSwitch;
    public final TextView titleText;
    public final LinearLayout headerPanel;
    /**
     * loadingIndicator and syncIndicator are both ProgressBar, and titleText, statusText,
     * countText and emptyText are all TextView, so swapping arguments of the same type compiles
     * and silently ties a view to the wrong name.
     */
    public final ProgressBar loadingIndicator;
    public final LinearLayout contentPanel;
    public final LinearLayout footerPanel;
    public final TextView statusText;
    public final ProgressBar syncIndicator;
    /**
     * itemList is the only RecyclerView, so its type alone fixes its position.
     */
    public final RecyclerView itemList;
    public final TextView countText;
    public final TextView emptyText;

    public ProgressListBinding(FrameLayout rootLayout, LabeledSwitch toggleSwitch, TextView titleText,
            LinearLayout headerPanel, ProgressBar loadingIndicator, LinearLayout contentPanel,
            LinearLayout footerPanel, TextView statusText, ProgressBar syncIndicator, RecyclerView itemList,
            TextView countText, TextView emptyText) {
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.headerPanel = headerPanel;
        this.loadingIndicator = loadingIndicator;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.statusText = statusText;
        this.syncIndicator = syncIndicator;
        this.itemList = itemList;
        this.countText = countText;
        this.emptyText = emptyText;
    }
}
