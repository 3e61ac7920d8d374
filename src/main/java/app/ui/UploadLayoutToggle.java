package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrevia.chronos.fragments.UploadFragment;

import java.util.ArrayList;

/**
 * A non-zero mode shows the first layout and hides the second. Mode 0 does the reverse.
 */
public final class UploadLayoutToggle implements View.OnClickListener {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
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
            r9.e_2.k(firstLayout, "$onlineLayout");
            r9.e_2.k(secondLayout, "$infoLayout");
            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden layout takes no space.
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            return;
        }
        ArrayList arrayList2 = UploadFragment.localFaces;
        r9.e_2.k(firstLayout, "$infoLayout");
        r9.e_2.k(secondLayout, "$actionLayout");
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
    }
}
