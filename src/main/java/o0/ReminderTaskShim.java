package o0;

import app.converters.HttpResult;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;

/**
 * A UI step posted by the upload screen's server calls. Kind 20: the online dials could not be
 * fetched (no answer, or a status other than 200); the caption says the list is offline.
 */
public final class ReminderTaskShim implements Runnable {
    public final int kind;
    public final UploadFragment fragment;
    public final HttpResult result;

    public ReminderTaskShim(int kind, UploadFragment fragment, HttpResult result) {
        this.kind = kind;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        if (fragment.binding != null) {
            fragment.binding.captionText.setText(fragment.getString(R.string.upload_offline));
        }
    }
}
