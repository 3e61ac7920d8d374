package e1;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** androidx's ActivityCompat under its short name: a = requestPermissions. */
public final class e_2 {

    private e_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
