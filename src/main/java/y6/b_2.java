package y6;

import android.app.PendingIntent;

/** The result of connecting to Google Play services: a status code and, when it can be resolved, an intent. */
public final class b_2 {
    public final int b;
    public final PendingIntent c;
    public final String d;

    public b_2(int statusCode, PendingIntent resolution, String message) {
        this.b = statusCode;
        this.c = resolution;
        this.d = message;
    }
}
