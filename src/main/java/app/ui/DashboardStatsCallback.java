/*
 * Fills DashboardFragment.tempList from a statistics snapshot and puts it in order. In d, every
 * child of the snapshot becomes a DialMetrics. The title and comparator are then picked by
 * popular, and queryUploads(false) follows. c leaves the list untouched. The list lives on the
 * fragment, so this callback and the fragment share it.
 */
package app.ui;

import android.widget.TextView;

import app.binding.ChartsBinding;
import app.sorting.ComparatorFactory;
import app.watchface.DialMetrics;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DashboardFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardStatsCallback implements ga.m_2 {
    public final DashboardFragment fragment;
    /**
     * Chooses the mode: true sorts with ComparatorFactory(7) under the popular_dials title, false
     * sorts with ComparatorFactory(8) under top_downloads.
     */
    public final boolean popular;

    public DashboardStatsCallback(DashboardFragment dashboardFragment, boolean popular) {
        this.fragment = dashboardFragment;
        this.popular = popular;
    }

    @Override
    public final void c(ga.b_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "error");
        n6.o_2 logger = gf.a_2.a;
        String.valueOf(databaseError);
        Object[] objArr = new Object[0];
        logger.getClass();
        n6.o_2.r(objArr);
    }

    @Override
    public final void d(ga.a_2 dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
        DashboardFragment dashboardFragment = this.fragment;
        // Clearing first stops a repeated delivery from appending a second copy of every dial to
        // the shared list.
        dashboardFragment.tempList.clear();
        n6.o_2 logger = gf.a_2.a;
        Object[] objArr = new Object[0];
        logger.getClass();
        n6.o_2.r(objArr);
        Iterator it = pd.l_2.M0(dataSnapshot.c()).iterator();
        ArrayList arrayList;
        while (true) {
            boolean hasNext = it.hasNext();
            arrayList = dashboardFragment.tempList;
            if (!hasNext) {
                break;
            }
            ga.a_2 child = (ga.a_2) it.next();
            // Each child gives its key as text plus the entries child.a("downloads") and
            // child.a("views"), each converted by pa.b_2.b with int.class. The DialMetrics
            // constructor takes views before downloads.
            String key = String.valueOf(child.b.j());
            ga.a_2 downloadsChild = child.a("downloads");
            Class<Integer> cls = int.class;
            Integer downloads = (Integer) pa.b_2.b(downloadsChild.a.a.getValue(), cls);
            Integer views = (Integer) pa.b_2.b(child.a("views").a.a.getValue(), cls);
            arrayList.add(new DialMetrics(key, views, downloads));
        }
        if (this.popular) {
            ChartsBinding chartsBinding = dashboardFragment.binding;
            // The binding may be null once the view is gone. Then only the title update is
            // skipped, and the list is still sorted.
            if (chartsBinding != null) {
                TextView textView = chartsBinding.dialsTitle;
                if (textView != null) {
                    textView.setText(dashboardFragment.w(R.string.popular_dials));
                }
            }
            // A list of zero or one entry is already in order, so the sort call is skipped.
            if (arrayList.size() > 1) {
                pd.j_2.u0(arrayList, new ComparatorFactory(7));
            }
        } else {
            ChartsBinding chartsBinding2 = dashboardFragment.binding;
            if (chartsBinding2 != null) {
                TextView textView2 = chartsBinding2.dialsTitle;
                if (textView2 != null) {
                    textView2.setText(dashboardFragment.w(R.string.top_downloads));
                }
            }
            if (arrayList.size() > 1) {
                pd.j_2.u0(arrayList, new ComparatorFactory(8));
            }
        }
        for (DialMetrics dialMetrics : (ArrayList<DialMetrics>) arrayList) {
            n6.o_2 logger2 = gf.a_2.a;
            dialMetrics.toString();
            Object[] objArr2 = new Object[0];
            logger2.getClass();
            n6.o_2.r(objArr2);
        }
        // Called last, after tempList is complete and sorted; false is passed whatever popular is.
        dashboardFragment.queryUploads(false);
    }
}
