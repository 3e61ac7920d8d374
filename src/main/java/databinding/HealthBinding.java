package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Views of fragment_health, as HealthFragment binds them. The field names are the ones the health
 * screen's code reads; the comment on each names the view id it holds.
 */
public final class HealthBinding {
    public final FrameLayout rootView;
    /** buttonAllText: label of the measure-all button. */
    public final TextView wrappedProvider;
    /** buttonText: label of the single-measurement button. */
    public final TextView clientProvider;
    /** controlLayout: the measure-all controls, shown only for watches that support them. */
    public final ConstraintLayout secondaryClientProvider;
    /** measureAllButton. */
    public final LinearLayout contextProvider;
    /** measureButton. */
    public final LinearLayout settingsProvider;
    public final LinearLayout measureCard;
    /** progressBar: the horizontal progress of a running measurement. */
    public final ProgressBar executorProvider;
    /** progressBarLoad: the spinner shown while a measurement runs. */
    public final ProgressBar schedulerProvider;
    public final LinearLayout progressSteps;
    /** recyclerHealthList: the list of stored readings. */
    public final RecyclerView repositoryProvider;
    /** valueHealth: title of the selected measurement, then the reading. */
    public final TextView jsonProvider;
    /** viewSelect: chooses HR, BP, SpO2 (and Temp, Immune). */
    public final ToggleSwitch lazyJsonProvider;

    public HealthBinding(FrameLayout rootView, TextView buttonAllText, TextView buttonText,
            ConstraintLayout controlLayout, LinearLayout measureAllButton, LinearLayout measureButton,
            LinearLayout measureCard, ProgressBar progressBar, ProgressBar progressBarLoad,
            LinearLayout progressSteps, RecyclerView recyclerHealthList, TextView valueHealth,
            ToggleSwitch viewSelect) {
        this.rootView = rootView;
        this.wrappedProvider = buttonAllText;
        this.clientProvider = buttonText;
        this.secondaryClientProvider = controlLayout;
        this.contextProvider = measureAllButton;
        this.settingsProvider = measureButton;
        this.measureCard = measureCard;
        this.executorProvider = progressBar;
        this.schedulerProvider = progressBarLoad;
        this.progressSteps = progressSteps;
        this.repositoryProvider = recyclerHealthList;
        this.jsonProvider = valueHealth;
        this.lazyJsonProvider = viewSelect;
    }

    public FrameLayout getView() {
        return rootView;
    }
}
