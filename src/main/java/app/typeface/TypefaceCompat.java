package app.typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.editor.holder.TaggedHolder;

/**
 * Loads typefaces from font resources through impl (the file-copying loader) and caches them by
 * resource uid.
 */
public final class TypefaceCompat {
    public static final TaggedHolder impl = new TaggedHolder(18);
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    private TypefaceCompat() {
    }

    /** The cache key of a font resource: package, id, file name, adjustment and style. */
    public static String createResourceUid(Resources resources, int id, String path, int adjustment, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + adjustment + '-' + id + '-' + style;
    }
}
