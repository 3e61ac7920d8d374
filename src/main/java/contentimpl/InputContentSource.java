/*
 * Wraps one committed InputContentInfo and forwards each call straight to it, so callers reach its
 * content URI, description, link URI and read-permission request through this type.
 */
package contentimpl;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Committed IME content over the platform's InputContentInfo. */
public final class InputContentSource {
    public final InputContentInfo info;

    public InputContentSource(InputContentInfo info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    /**
     * Gives back the wrapped platform object itself, typed as Object.
     */
    public Object getInfo() {
        return info;
    }

    public void requestPermission() {
        info.requestPermission();
    }
}
