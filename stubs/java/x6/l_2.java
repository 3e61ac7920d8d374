// Stand-in for the Play Install Referrer client (com.android.installreferrer, not served), under
// the short name LaunchActivity uses: only the state it reads and sets. No Play Store runs here,
// so the referrer service is never found and the client stays disconnected.
package x6;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class l_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b;
    public final Context c;
    public IBinder d;
    public ServiceConnection e;

    public l_2(Context context) {
        this.c = context.getApplicationContext();
    }
}
