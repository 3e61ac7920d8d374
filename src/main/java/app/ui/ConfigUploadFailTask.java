/*
 * Runnable that puts the configuration-upload failure text, obtained through the fragment's w with
 * config_upload_fail, into a given TextView. Both kind 0 and every other kind set the same text.
 */
package app.ui;

import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigUploadFailTask implements Runnable {
    /**
     * kind is kept only to pick a switch branch in run.
     */
    public ConfigUploadFailTask(TextView textView, DeveloperFragment developerFragment, int kind) {
        this.textView = textView;
        this.fragment = developerFragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        DeveloperFragment developerFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // These checks throw before the view is touched if either reference is null.
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(developerFragment, "this$0");
                textView.setText(developerFragment.w(R.string.config_upload_fail));
                return;

            default:
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(developerFragment, "this$0");
                textView.setText(developerFragment.w(R.string.config_upload_fail));
                return;

        }
    }

    public final DeveloperFragment fragment;
    public final int kind;
    public final TextView textView;
}
