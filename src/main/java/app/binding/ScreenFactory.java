/*
 * Serves either as the wiring point of a service graph or as a view holder for four screens, with
 * the choice recorded in kind. The seven-argument constructor (kind 4) wraps the context, options,
 * executors and lazy values in ValueHolders and builds layered factories from them, ending in a
 * ServiceFactory and a store provider. The four view constructors (kinds 0 to 3) instead put views
 * into the same untyped slots. The getters return slots by fixed names whatever they hold, so
 * callers must know the kind to cast correctly.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.ValueHolder;

import com.db.williamchart.view.LineChartView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.concurrent.Executor;

import component.ServiceFactory;

public final class ScreenFactory {
    // Tells which constructor built this instance
    public int kind;
    /**
     * Final and set in every constructor: in kind 4 it is the instance itself, in kinds 0 to 3 the
     * screen's FrameLayout.
     */
    public final Object root;
    public Object contextFactory;
    public Object optionsFactory;
    public Object optionsMapper;
    public Object primaryFactory;
    public Object secondaryFactory;
    public Object deferredFactory;
    public Object executorFactory;
    public Object combinedProvider;
    public Object secondExecutorFactory;
    public Object serviceFactory;
    public Object storeFactory;
    public Object storeProvider;

    public ScreenFactory(Context context, options.ServiceOptions options, Executor executor, Executor executor1,
            inject.LazyValue primary, inject.LazyValue secondary, inject.DeferredValue deferred) {
        kind = 4;
        root = this;
        // Each provider is built from fields assigned above it, so this order matters; moving the
        // serviceFactory step before combinedProvider or optionsMapper would hand it null sources.
        contextFactory = ValueHolder.of(context);
        ValueHolder optionsHolder = (ValueHolder) (optionsFactory = ValueHolder.of(options));
        this.optionsMapper = new mapping.OptionsMapper(optionsHolder, 8);
        this.primaryFactory = ValueHolder.of(primary);
        this.secondaryFactory = ValueHolder.of(secondary);
        this.deferredFactory = ValueHolder.of(deferred);
        ValueHolder executorHolder = ValueHolder.of(executor);
        this.executorFactory = executorHolder;
        supply.ValueSource primarySource = (supply.ValueSource) this.primaryFactory;
        supply.ValueSource secondarySource = (supply.ValueSource) this.secondaryFactory;
        supply.ValueSource deferredSource = (supply.ValueSource) this.deferredFactory;
        // The first executor feeds both this combined factory and, through executorFactory, the
        // ServiceFactory; executor1 reaches only the ServiceFactory.
        this.combinedProvider = cache.CachedSource.wrap(
                new factory.CombinedFactory(primarySource, secondarySource, deferredSource, executorHolder, 1));
        ValueHolder secondExecutorHolder = ValueHolder.of(executor1);
        secondExecutorFactory = secondExecutorHolder;
        supply.ValueSource contextSource = (supply.ValueSource) contextFactory;
        supply.ValueSource mapperSource = (supply.ValueSource) this.optionsMapper;
        supply.ValueSource combinedSource = (supply.ValueSource) this.combinedProvider;
        supply.ValueSource executorSource = (supply.ValueSource) this.executorFactory;
        serviceFactory = new ServiceFactory(contextSource, mapperSource, combinedSource, executorSource,
                secondExecutorHolder, 3);
        // The store is created here, once per constructor call, and is reached through storeHolder
        // and the wrapped SingleFactory.
        ValueHolder storeHolder = ValueHolder.of(new db.LocalStore());
        storeFactory = storeHolder;
        storeProvider = cache.CachedSource.wrap(new factory.SingleFactory(storeHolder, 1));
    }

    /** The contacts screen's slots under the names it reads them by (kind 0). */
    public final Object getContextProvider() {
        return contextFactory;
    }

    /**
     * In all four view kinds optionsFactory holds contentPanel, and getContextProvider likewise
     * yields headerPanel, so these two getters return the same view role for every screen; in kind
     * 4 they return the context and options holders.
     */
    public final Object getSettingsProvider() {
        return optionsFactory;
    }

    /**
     * executorFactory varies by screen: the icon in kind 3, the switch in kind 0, the first
     * ProgressBar in kind 2 and headerLayout in kind 1.
     */
    public final Object getExecutorProvider() {
        return executorFactory;
    }

    /**
     * Every view kind stores its RecyclerView here; kind 4 stores the wrapped CombinedFactory.
     */
    public final Object getRepositoryProvider() {
        return combinedProvider;
    }

    public final FrameLayout getRoot() {
        // Each branch casts root to FrameLayout, which holds for kinds 0 to 3; for kind 4 root is
        // this factory, and the cast throws ClassCastException.
        int kind = this.kind;
        Object root = this.root;
        switch (kind) {
            case 0:
                return (FrameLayout) root;
            case 1:
                return (FrameLayout) root;
            case 2:
                return (FrameLayout) root;
            default:
                return (FrameLayout) root;
        }
    }

    public ScreenFactory(Context context, options.ServiceOptions options, Executor executor, Executor executor1,
            inject.LazyValue primary, inject.LazyValue secondary, inject.DeferredValue deferred, int mode) {
        // Delegates to the seven-argument constructor, producing the same kind-4 graph.
        this(context, options, executor, executor1, primary, secondary, deferred);
    }

    public ScreenFactory(FrameLayout root, LinearLayout headerPanel, LinearLayout contentPanel,
            ConstraintLayout container, LinearLayout footerPanel, RecyclerView list, ImageView icon,
            LineChartView chart, TextView titleText, TextView subtitleText, TextView valueText, TextView unitText,
            LinearLayout actionPanel) {
        // Kind 3 is the only view kind with a LineChartView, stored in secondExecutorFactory.
        kind = 3;
        this.root = root;
        contextFactory = headerPanel;
        this.optionsFactory = contentPanel;
        this.secondaryFactory = container;
        this.deferredFactory = footerPanel;
        this.combinedProvider = list;
        this.executorFactory = icon;
        this.secondExecutorFactory = chart;
        this.optionsMapper = titleText;
        this.primaryFactory = subtitleText;
        this.serviceFactory = valueText;
        this.storeFactory = unitText;
        this.storeProvider = actionPanel;
    }

    public ScreenFactory(FrameLayout root, LinearLayout headerPanel, TextView titleText, ConstraintLayout container,
            LabeledSwitch toggle, RecyclerView list, View topDivider, View bottomDivider, View startDivider,
            View endDivider, ConstraintLayout footerLayout, TextView subtitleText, LinearLayout contentPanel) {
        // Kind 0 spreads its four dividers over secondExecutorFactory, serviceFactory,
        // storeFactory and storeProvider, in parameter order.
        kind = 0;
        this.root = root;
        contextFactory = headerPanel;
        this.optionsMapper = titleText;
        this.secondaryFactory = container;
        this.executorFactory = toggle;
        this.combinedProvider = list;
        this.secondExecutorFactory = topDivider;
        this.serviceFactory = bottomDivider;
        this.storeFactory = startDivider;
        this.storeProvider = endDivider;
        this.deferredFactory = footerLayout;
        this.primaryFactory = subtitleText;
        this.optionsFactory = contentPanel;
    }

    public ScreenFactory(FrameLayout root, TextView titleText, TextView subtitleText, ConstraintLayout container,
            LinearLayout headerPanel, LinearLayout contentPanel, LinearLayout footerPanel, ProgressBar progress,
            ProgressBar secondaryProgress, LinearLayout actionPanel, RecyclerView list, TextView statusText,
            ToggleSwitch toggle) {
        // Kind 2 stores its two ProgressBars in executorFactory and secondExecutorFactory, and its
        // ToggleSwitch in storeProvider.
        kind = 2;
        this.root = root;
        this.optionsMapper = titleText;
        this.primaryFactory = subtitleText;
        this.secondaryFactory = container;
        contextFactory = headerPanel;
        this.optionsFactory = contentPanel;
        this.deferredFactory = footerPanel;
        this.executorFactory = progress;
        this.secondExecutorFactory = secondaryProgress;
        this.serviceFactory = actionPanel;
        this.combinedProvider = list;
        this.storeFactory = statusText;
        this.storeProvider = toggle;
    }

    public ScreenFactory(FrameLayout root, ConstraintLayout container, ConstraintLayout footerLayout,
            ConstraintLayout headerLayout, TextView titleText, ProgressBar progress, ProgressBar secondaryProgress,
            LinearLayout headerPanel, RecyclerView list, TextView subtitleText, TextView statusText,
            TextView valueText, LinearLayout contentPanel) {
        // Kind 1 stores its two ProgressBars in secondExecutorFactory and serviceFactory, slots
        // other than those kind 2 uses, so shared code cannot read the progress bars from a fixed
        // slot.
        kind = 1;
        this.root = root;
        this.secondaryFactory = container;
        this.deferredFactory = footerLayout;
        this.executorFactory = headerLayout;
        this.optionsMapper = titleText;
        this.secondExecutorFactory = progress;
        this.serviceFactory = secondaryProgress;
        contextFactory = headerPanel;
        this.combinedProvider = list;
        this.primaryFactory = subtitleText;
        this.storeFactory = statusText;
        this.storeProvider = valueText;
        this.optionsFactory = contentPanel;
    }
}
