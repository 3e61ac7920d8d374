/*
 * Runs one of three UI updates on DeveloperFragment after a dial load, picked by $r8$classId. Case
 * 0 reports an error, 1 shows the load result, and any other value reports that the dials could
 * not be loaded. Each branch first reads the fragment's binding and does nothing when it is null,
 * so a run after the binding is gone changes no views.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.binding.HomeBinding;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DialsLoadRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DeveloperFragment this$0;

    public /* synthetic */ DialsLoadRunnable(DeveloperFragment developerFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = developerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView;
        switch (this.$r8$classId) {
            case 0:
                DeveloperFragment developerFragment = this.this$0;
                Intrinsics.checkNotNullParameter(developerFragment, "this$0");
                HomeBinding homeBinding = developerFragment.binding;
                // rightPanel is made visible before the error text is written. If rightPanel is
                // null, the text is still written.
                if (homeBinding != null) {
                    View rightPanel = homeBinding.rightPanel;
                    if (rightPanel != null) {
                        rightPanel.setVisibility(View.VISIBLE);
                    }
                    HomeBinding homeBinding2 = developerFragment.binding;
                    // The binding is read again here, and chartView is cast to TextView, so that
                    // view must be a TextView in the layout.
                    TextView textView2 = homeBinding2 != null ? (TextView) homeBinding2.chartView : null;
                    if (textView2 != null) {
                        textView2.setText(developerFragment.w(R.string.error_occured));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DeveloperFragment developerFragment2 = this.this$0;
                Intrinsics.checkNotNullParameter(developerFragment2, "this$0");
                if (developerFragment2.binding != null) {
                    // The loaded message is the default. It is replaced by no_dials_online only
                    // when dials is empty and emptyView exists.
                    int i3 = R.string.loaded_online_dials;
                    if (developerFragment2.dials.isEmpty()) {
                        HomeBinding homeBinding3 = developerFragment2.binding;
                        textView = homeBinding3 != null ? (TextView) homeBinding3.emptyView : null;
                        if (textView != null) {
                            i3 = R.string.no_dials_online;
                            textView.setText(developerFragment2.w(i3));
                        }
                    } else {
                        HomeBinding homeBinding4 = developerFragment2.binding;
                        TextView textView3 = homeBinding4 != null ? (TextView) homeBinding4.emptyView : null;
                        if (textView3 != null) {
                            textView3.setText(developerFragment2.w(i3));
                        }
                    }
                    // Runs whether or not a message was set, passing true only when
                    // checkedPosition is 0. The adapter then receives visibleDials, not dials, so
                    // the emptiness test above and the rows shown can come from different lists.
                    developerFragment2.updateEmptyMessage(developerFragment2.checkedPosition == 0);
                    ArrayList arrayList = developerFragment2.visibleDials;
                    developerFragment2.dialAdapter.setItems(arrayList);
                }
                return;
            default:
                DeveloperFragment developerFragment3 = this.this$0;
                Intrinsics.checkNotNullParameter(developerFragment3, "this$0");
                HomeBinding homeBinding5 = developerFragment3.binding;
                // Both the binding and emptyView must be present before the unable_load_dials text
                // is set.
                if (homeBinding5 != null && (textView = (TextView) homeBinding5.emptyView) != null) {
                    textView.setText(developerFragment3.w(R.string.unable_load_dials));
                    return;
                }
                return;
        }
    }
}
