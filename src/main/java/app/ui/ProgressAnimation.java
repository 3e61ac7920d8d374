/*
 * Animates a progress bar by setting, on each frame, progress (from - to) * n + to with from 0 and
 * to 100. Interpolated time 0 gives 100, 0.5 gives 50 and 1 gives 0, and the int cast truncates,
 * so 0.333 gives 66.7, shown as 66.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressAnimation extends Animation {
    public final float fromValue;
    public final ProgressBar progressBar;
    public final float toValue;

    public ProgressAnimation(final ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.toValue = 100.0f;
        this.fromValue = 0.0f;
    }

    @Override
    public final void applyTransformation(final float n, final Transformation transformation) {
        super.applyTransformation(n, transformation);
        final float fromValue = this.fromValue;
        this.progressBar.setProgress((int)((fromValue - this.toValue) * n + this.toValue));
    }
}
