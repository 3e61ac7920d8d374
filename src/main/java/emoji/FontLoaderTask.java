package emoji;

import android.content.Context;

/** Loads the emoji font for context on a background executor. */
public final class FontLoaderTask {
    public final Context context;

    public FontLoaderTask(Context context) {
        this.context = context.getApplicationContext();
    }
}
