// Stand-in for the initialization task of Google Mobile Ads (play-services-ads is not served):
// it finishes the settings manager's initialization on the executor it is given to.
package e6;

import android.content.Context;

public final class j2_2 implements Runnable {
    public final l2_2 a;
    public final Context b;
    public final int c;

    public j2_2(l2_2 manager, Context context, int kind) {
        this.a = manager;
        this.b = context;
        this.c = kind;
    }

    @Override
    public void run() {
        a.h(b);
    }
}
