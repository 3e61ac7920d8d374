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

    /** Before API 25, content the keyboard inserts: the content and link uris and the description. */
    public android.net.Uri contentUri;
    public android.content.ClipDescription description;
    public android.net.Uri linkUri;

    public FragmentTextBinding(android.net.Uri contentUri, android.content.ClipDescription description, android.net.Uri linkUri, int textSize, int style) {
        this.root = null;
        this.aboutText = null;
        this.loader = null;
        this.textSize = textSize;
        this.style = style;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
