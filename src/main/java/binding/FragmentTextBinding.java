package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of fragment_text: the page text and its loader. The two ints TextFragment passes (the
 * page's text size in sp and a style flag) are kept as given.
 */
public final class FragmentTextBinding {
    public final FrameLayout root;
    public final TextView aboutText;
    public final ProgressBar loader;
    public final int textSize;
    public final int style;

    public FragmentTextBinding(FrameLayout root, TextView aboutText, ProgressBar loader, int textSize, int style) {
        this.root = root;
        this.aboutText = aboutText;
        this.loader = loader;
        this.textSize = textSize;
        this.style = style;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
