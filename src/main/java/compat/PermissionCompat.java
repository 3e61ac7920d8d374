package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Short names for ContextCompat's permission and colour look-ups. */
public final class PermissionCompat {

    private PermissionCompat() {
    }

    /** 0 (PERMISSION_GRANTED) when the permission is held, -1 otherwise. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
