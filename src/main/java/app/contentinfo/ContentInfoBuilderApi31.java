package app.contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Builds the platform ContentInfo (API 31 and above) for pasted or dropped content.
 */
public final class ContentInfoBuilderApi31 {
    public final ContentInfo.Builder builder;

    public ContentInfoBuilderApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    public ContentInfo build() {
        return builder.build();
    }
}
