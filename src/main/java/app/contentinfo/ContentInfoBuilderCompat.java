package app.contentinfo;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the compat ContentInfo (below API 31) for pasted or dropped content.
 */
public final class ContentInfoBuilderCompat {
    public final ContentInfoCompat.Builder builder;

    public ContentInfoBuilderCompat(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    public ContentInfoCompat build() {
        return builder.build();
    }
}
