/*
 * Passes each setter straight to the wrapped ContentInfoCompat.Builder, so callers set the
 * optional link URI and extras on it before build() produces the content object.
 */
package views;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds the ContentInfoCompat for content a view is asked to receive. */
public final class ContentBuilderImpl {
    public final ContentInfoCompat.Builder builder;

    public ContentBuilderImpl(ContentInfoCompat.Builder builder) {
        this.builder = builder;
    }

    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public ContentInfoCompat build() {
        return builder.build();
    }
}
