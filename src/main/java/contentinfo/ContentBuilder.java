package contentinfo;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

import views.ContentBuilderImpl;

/** Starts content of the given source (2 is SOURCE_INPUT_METHOD) from clip data; impl builds it. */
public final class ContentBuilder {
    public final Object impl;

    public ContentBuilder(ClipData clip, int source) {
        this.impl = new ContentBuilderImpl(new ContentInfoCompat.Builder(clip, source));
    }
}
