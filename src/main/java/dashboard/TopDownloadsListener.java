package dashboard;

import com.cyrevia.chronos.fragments.DashboardFragment;

import app.ui.DashboardStatsCallback;

/**
 * Receives the dial metrics ordered by downloads and hands them to the dashboard's chart of dials
 * (the popular chart when refresh is set, the top-downloads chart otherwise).
 */
public final class TopDownloadsListener implements ga.m_2 {
    public final DashboardStatsCallback callback;

    public TopDownloadsListener(DashboardFragment fragment, boolean refresh) {
        this.callback = new DashboardStatsCallback(fragment, refresh);
    }

    @Override
    public final void c(ga.b_2 databaseError) {
        callback.c(databaseError);
    }

    @Override
    public final void d(ga.a_2 dataSnapshot) {
        callback.d(dataSnapshot);
    }
}
