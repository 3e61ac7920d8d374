package h;

import android.content.Context;

/**
 * The parameters an alert builder (dialogs.AlertBuilder) collects before it creates its dialog,
 * under the short name the code uses: a is the builder's context, d the title.
 */
public class g_2 {
    public final Context a;
    public CharSequence d;

    public g_2(Context context) {
        this.a = context;
    }
}
