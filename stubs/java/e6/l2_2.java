// Stand-in for the Mobile Ads settings manager of Google Mobile Ads (play-services-ads is not
// served). LaunchActivity runs the SDK's initialization inline through these fields; here the
// client does nothing and initialization ends at once with no adapters and no ads.
package e6;

import android.content.Context;

public final class l2_2 {
    private static l2_2 instance;

    /** Lock for the initializing / initialized flags b and c. */
    public final Object d = new Object();
    /** Lock for the client and its settings. */
    public final Object e = new Object();
    /** Initialization has been started. */
    public boolean b;
    /** Initialization has finished. */
    public boolean c;
    /** The client (a c1_2) once e(Context) has made it. */
    public Object g;
    /** The request configuration; -1 in both fields means unset. */
    public Object i = new w5.u_2(-1, -1);

    private l2_2() {
    }

    public static synchronized l2_2 f() {
        if (instance == null) {
            instance = new l2_2();
        }
        return instance;
    }

    /** Makes the client if there is none yet. */
    public void e(Context context) {
        if (g == null) {
            g = new c1_2();
        }
    }

    /** Finishes initialization: there is nothing to load, so it is done at once. */
    public void h(Context context) {
        synchronized (d) {
            b = false;
            c = true;
        }
    }
}
