/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree and
 * passes its top view to bind, which looks each view up by id once and hands them all to the
 * constructor; after that the fields are plain reads. Lookups are not checked, so a view whose id
 * is absent from the layout leaves its field null rather than failing here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.db.williamchart.view.DonutChartView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.cyrevia.chronos.R;

/**
 * View binding for activity_main: the status bar (watch connection, sync, transfer, download,
 * battery and service state), the setup banner, the navigation host and the bottom navigation.
 */
public final class ActivityMainBinding {

    /**
     * The top view of the layout, which bind requires to be a ConstraintLayout; getRoot returns
     * it.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout statusBar;

    public final LinearLayout contentPanel;

    public final ImageView back;

    public final LinearLayout watchConnected;

    public final ImageView connectionIcon;

    public final ProgressBar progressBar;

    public final TextView watchName;

    public final ImageView syncIcon;

    public final LinearLayout transferLayout;

    /**
     * One of three DonutChartView fields; with donutDownload and donutCharge they are the only
     * chart views in this binding.
     */
    public final DonutChartView transferDonut;

    public final ImageView transferIcon;

    public final LinearLayout downloadLayout;

    public final DonutChartView donutDownload;

    public final ImageView downloadIcon;

    public final LinearLayout batteryLayout;

    public final DonutChartView donutCharge;

    public final ImageView charge;

    public final LinearLayout serviceLayout;

    public final ImageView serviceIcon;

    public final ImageView survey;

    public final LinearLayout setupLayout;

    /**
     * Typed as FragmentContainerView; its id in the layout is nav_host_fragment, unlike the
     * camel-case ids of the other views.
     */
    public final FragmentContainerView navHostFragment;

    public final BottomNavigationView navView;

    /**
     * Stores the views exactly as passed, in the same order as the lookups in bind; nothing here
     * checks them, so the constructor also accepts null views.
     */
    public ActivityMainBinding(
        ConstraintLayout rootView,
        LinearLayout statusBar,
        LinearLayout contentPanel,
        ImageView back,
        LinearLayout watchConnected,
        ImageView connectionIcon,
        ProgressBar progressBar,
        TextView watchName,
        ImageView syncIcon,
        LinearLayout transferLayout,
        DonutChartView transferDonut,
        ImageView transferIcon,
        LinearLayout downloadLayout,
        DonutChartView donutDownload,
        ImageView downloadIcon,
        LinearLayout batteryLayout,
        DonutChartView donutCharge,
        ImageView charge,
        LinearLayout serviceLayout,
        ImageView serviceIcon,
        ImageView survey,
        LinearLayout setupLayout,
        FragmentContainerView navHostFragment,
        BottomNavigationView navView
    ) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.contentPanel = contentPanel;
        this.back = back;
        this.watchConnected = watchConnected;
        this.connectionIcon = connectionIcon;
        this.progressBar = progressBar;
        this.watchName = watchName;
        this.syncIcon = syncIcon;
        this.transferLayout = transferLayout;
        this.transferDonut = transferDonut;
        this.transferIcon = transferIcon;
        this.downloadLayout = downloadLayout;
        this.donutDownload = donutDownload;
        this.downloadIcon = downloadIcon;
        this.batteryLayout = batteryLayout;
        this.donutCharge = donutCharge;
        this.charge = charge;
        this.serviceLayout = serviceLayout;
        this.serviceIcon = serviceIcon;
        this.survey = survey;
        this.setupLayout = setupLayout;
        this.navHostFragment = navHostFragment;
        this.navView = navView;
    }

    /**
     * Returns the same view that bind was given, never a new one.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the top view gets no layout parameters
     * from a parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false but with the parent still given lets LayoutInflater
        // build layout parameters for the parent's type; the view is then added by hand only when
        // asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Reached only when attaching, which needs a non-null parent; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree inflated from activity_main, not only one made by inflate; the cast
     * throws ClassCastException when root is not a ConstraintLayout, and each findViewById
     * searches root and all of its descendants.
     */
    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(
            (ConstraintLayout) root,
            (LinearLayout) root.findViewById(R.id.statusBar),
            (LinearLayout) root.findViewById(R.id.contentPanel),
            (ImageView) root.findViewById(R.id.back),
            (LinearLayout) root.findViewById(R.id.watchConnected),
            (ImageView) root.findViewById(R.id.connectionIcon),
            (ProgressBar) root.findViewById(R.id.progressBar),
            (TextView) root.findViewById(R.id.watchName),
            (ImageView) root.findViewById(R.id.syncIcon),
            (LinearLayout) root.findViewById(R.id.transferLayout),
            (DonutChartView) root.findViewById(R.id.transferDonut),
            (ImageView) root.findViewById(R.id.transferIcon),
            (LinearLayout) root.findViewById(R.id.downloadLayout),
            (DonutChartView) root.findViewById(R.id.donutDownload),
            (ImageView) root.findViewById(R.id.downloadIcon),
            (LinearLayout) root.findViewById(R.id.batteryLayout),
            (DonutChartView) root.findViewById(R.id.donutCharge),
            (ImageView) root.findViewById(R.id.charge),
            (LinearLayout) root.findViewById(R.id.serviceLayout),
            (ImageView) root.findViewById(R.id.serviceIcon),
            (ImageView) root.findViewById(R.id.survey),
            (LinearLayout) root.findViewById(R.id.setupLayout),
            (FragmentContainerView) root.findViewById(R.id.nav_host_fragment),
            (BottomNavigationView) root.findViewById(R.id.navView)
        );
    }
}
