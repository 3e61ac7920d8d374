package views;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Offers content to a view; what the view did not consume comes back (null when all was). */
public final class ViewContent {
    private ViewContent() {
    }

    public static ContentInfoCompat performReceive(View view, ContentInfoCompat content) {
        return ViewCompat.performReceiveContent(view, content);
    }
}
