package android.support.v4.media;

import android.view.View;

/**
 * Views of fragment_apps (AppsFragment), under the short names its listeners read: a the root
 * FrameLayout, b appSearch, c clearSearch, d infoApps, e loadingLayout, f progressLoading,
 * g recyclerAppsList, h textLoading.
 */
public final class b_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public b_2(View a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
