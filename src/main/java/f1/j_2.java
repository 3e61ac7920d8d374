package f1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat under the short name the callers use. */
public final class j_2 {

    private j_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
