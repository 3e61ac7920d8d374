package app.ui;

import android.view.View;

import app.binding.DashboardBinding;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;

/**
 * A UI step of the face screen, run on the main thread. Kind 6: the online faces are being
 * loaded, so the online list's loading bar and the "loading" title show.
 */
public final class FragmentTask implements Runnable {
    private final UploadFragment fragment;
    private final int kind;

    public FragmentTask(UploadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        DashboardBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        if (kind == 6) {
            binding.loadingBarTwo.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(fragment.getString(R.string.loading));
        }
    }
}
