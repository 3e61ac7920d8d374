package t8;

import android.content.Context;
import android.content.pm.PackageManager;

import u8.i_2;

/**
 * The in-app review service: the connection to the Play Store's review service (a), or null when
 * the Play Store is not installed, and the package asking (b).
 */
public final class e_2 {
    public static final i6.e_2 c = new i6.e_2("ReviewService");

    public final i_2 a;
    public final String b;
    public final Context context;

    public e_2(Context context) {
        this.context = context;
        this.b = context.getPackageName();
        this.a = isPlayStoreInstalled(context) ? new i_2(context, c, "ReviewService") : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
