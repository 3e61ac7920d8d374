/*
 * Handles a pull-down on the dashboard. Each state holder's timestamp goes to 0, the value meaning
 * never loaded, and then L and N are called in that order before the spinner is stopped.
 */
package tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrevia.chronos.fragments.DashboardFragment;

import app.chronos.support.DbHandler;

/** Pull-to-refresh on the dashboard: forgets the load times so that every card reloads now. */
public final class RefreshTask implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final DashboardFragment fragment;
    public final DbHandler dbHandler;

    public RefreshTask(int kind, DashboardFragment fragment, DbHandler dbHandler) {
        this.kind = kind;
        this.fragment = fragment;
        this.dbHandler = dbHandler;
    }

    @Override
    public final void onRefresh() {
        DashboardFragment f = this.fragment;
        // All four timestamps are reset before L and N run, so those calls see them at 0.
        f.stepsState.timestamp = 0L;
        f.sleepState.timestamp = 0L;
        f.vitalsSeries.timestamp = 0L;
        f.dataHolder.timestamp = 0L;
        f.L();
        f.N();
        // The binding or its layout can be null once the view is gone; setRefreshing(false) ends
        // the spinner the swipe started.
        if (f.binding != null && f.binding.refreshLayout != null) {
            f.binding.refreshLayout.setRefreshing(false);
        }
    }
}
