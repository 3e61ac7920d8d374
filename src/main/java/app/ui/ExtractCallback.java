/*
 * Receives the result of an extraction and updates an ExtractFragment with it. onExtracted keeps
 * the extracted name in the static ExtractFragment.extractName, hides the progress bar and marks
 * the status as done. It then derives a base name without ".bin", passes it to refreshPngNames and
 * loadEntries, and shows the text of describeEntries in infoText.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.ExtractFragment;
import extract.ExtractListener;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public final class ExtractCallback implements ExtractListener {
    /**
     * The fragment updated on each callback; when its binding is null only the view updates are
     * skipped, and the loads and describeEntries still run.
     */
    public final ExtractFragment fragment;

    public ExtractCallback(ExtractFragment extractFragment) {
        this.fragment = extractFragment;
    }

    @Override
    public final void onExtracted(Bitmap bitmap, String str) {
        TextView textView = null;
        ProgressBar progressBar;
        TextView textView2;
        // Static, so the latest name stays readable through ExtractFragment after this call; a
        // null name makes the checkNotNull calls below throw.
        ExtractFragment.extractName = str;
        ExtractFragment extractFragment = this.fragment;
        ExtractFragment.Binding screenFactory = extractFragment.binding;
        if (screenFactory != null) {
            progressBar = screenFactory.progressBar;
        } else {
            progressBar = null;
        }
        if (progressBar != null) {
            // INVISIBLE hides the bar but keeps its space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
        }
        ExtractFragment.Binding screenFactory2 = extractFragment.binding;
        if (screenFactory2 != null) {
            textView2 = screenFactory2.statusText;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText(extractFragment.getString(R.string.text_done));
        }
        Context requireContext = extractFragment.requireContext();
        String str2 = ExtractFragment.extractName;
        Intrinsics.checkNotNull(str2);
        // Both calls get the name with ".bin" replaced by nothing: for "dial.bin" they receive
        // "dial".
        extractFragment.refreshPngNames(requireContext, StringUtils.replace(str2, ".bin", ""));
        Context requireContext2 = extractFragment.requireContext();
        String str3 = ExtractFragment.extractName;
        Intrinsics.checkNotNull(str3);
        extractFragment.loadEntries(requireContext2, StringUtils.replace(str3, ".bin", ""));
        String entries = extractFragment.describeEntries();
        ExtractFragment.Binding screenFactory3 = extractFragment.binding;
        if (screenFactory3 != null) {
            textView = screenFactory3.infoText;
        }
        if (textView != null) {
            textView.setText(entries);
        }
    }
}
