/*
 * Copies a WatchEvent's value onto a progress bar and its percent label when run. Mode 0 only
 * updates the two views, while any other mode first switches the bar out of indeterminate display
 * so the number can appear.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.watchface.WatchEvent;

/**
 * Copies event.value into a progress bar and a percent label; 42 shows as "42%".
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final int mode;
    public final ProgressBar progressBar;
    public final WatchEvent event;
    public final TextView sizeText;

    public ProgressUpdateRunnable(final ProgressBar progressBar, final WatchEvent event, final TextView sizeText, final int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
        this.event = event;
        this.sizeText = sizeText;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final ProgressBar progress = this.progressBar;
                final WatchEvent event = this.event;
                final TextView size = this.sizeText;
                // Bar and label use the same (int) cast, so they always agree; if value holds a
                // fraction such as 42.9, it is dropped rather than rounded.
                progress.setProgress((int)event.value);
                final StringBuilder append = new StringBuilder().append((int)event.value);
                append.append('%');
                size.setText((CharSequence)append.toString());
                break;
            }
            default: {
                final ProgressBar progress2 = this.progressBar;
                final WatchEvent event2 = this.event;
                final TextView size2 = this.sizeText;
                // Clearing indeterminate before setProgress lets a bar that was showing no value
                // start showing the percentage.
                progress2.setIndeterminate(false);
                progress2.setProgress((int)event2.value);
                final StringBuilder builder = new StringBuilder().append((int)event2.value);
                builder.append('%');
                size2.setText((CharSequence)builder.toString());
                break;
            }
        }
    }
}
