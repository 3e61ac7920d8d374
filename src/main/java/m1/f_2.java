package m1;

import android.net.Uri;

/** One font a fonts provider offers: where it is, its ttc index, weight (c) and whether it is italic (d). */
public final class f_2 {
    public final Uri a;
    public final int b;
    public final int c;
    public final boolean d;
    public final int e;

    public f_2(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.a = uri;
        this.b = ttcIndex;
        this.c = weight;
        this.d = italic;
        this.e = resultCode;
    }
}
