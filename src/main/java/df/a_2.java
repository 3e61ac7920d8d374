package df;

import androidx.recyclerview.widget.DiffUtil;

import diff.DiffCallback;

/**
 * Short-named helpers. d() computes the changes between the two lists of a diff callback
 * (DiffUtil.calculateDiff, with move detection).
 */
public final class a_2 {
    private a_2() {
    }

    public static c3.l_2 d(DiffCallback callback) {
        return new c3.l_2(DiffUtil.calculateDiff(callback, true));
    }
}
