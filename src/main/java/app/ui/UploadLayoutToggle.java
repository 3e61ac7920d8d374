/*
 * Swaps which of two layouts is visible when a view is clicked, with mode setting the direction.
 * Any non-zero mode shows firstLayout and hides secondLayout; mode 0 does the reverse. Hidden
 * layouts use GONE, so they take no space in the parent.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrevia.chronos.fragments.UploadFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class UploadLayoutToggle implements View.OnClickListener {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /**
     * The same two fields play different roles per mode, as the null-check labels in each branch
     * show.
     */
    public final int mode;

    public UploadLayoutToggle(LinearLayout firstLayout, LinearLayout secondLayout, int mode) {
        this.mode = mode;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
            ArrayList arrayList = UploadFragment.localFaces;
            Intrinsics.checkNotNullParameter(firstLayout, "$onlineLayout");
            Intrinsics.checkNotNullParameter(secondLayout, "$infoLayout");
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            return;
        }
        ArrayList arrayList2 = UploadFragment.localFaces;
        Intrinsics.checkNotNullParameter(firstLayout, "$infoLayout");
        Intrinsics.checkNotNullParameter(secondLayout, "$actionLayout");
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
    }
}
