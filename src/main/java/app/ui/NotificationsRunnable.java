package app.ui;

import android.widget.TextView;

import app.binding.FormBinding;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.NotificationsFragment;

// Mode 0 posts mode 1 to the UI thread, which shows the self-test label.
public final class NotificationsRunnable implements Runnable {

    public final int mode;
    public final NotificationsFragment fragment;

    public NotificationsRunnable(NotificationsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * binding is checked before posting and read again in mode 1, so a binding cleared before the
     * posted runnable runs only skips the label update.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        NotificationsFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                int flags = NotificationsFragment.NO_FLAGS;
                if (fragment.binding != null) {
                    fragment.W().runOnUiThread(new NotificationsRunnable(fragment, 1));
                }

                return;
            }
            default: {
                int code = NotificationsFragment.NO_FLAGS;
                FormBinding binding = fragment.binding;
                TextView label_sample;
                if (binding != null) {
                    label_sample = binding.labelSix;
                } else {
                    label_sample = null;
                }

                if (label_sample != null) {
                    label_sample.setText(fragment.w(R.string.self_test));
                }
                return;
            }
        }
    }
}
