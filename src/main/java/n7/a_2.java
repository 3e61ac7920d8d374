package n7;

import android.content.Context;
import android.os.PowerManager;

/**
 * A counted wake lock: a is the lock object, c the hold count, j its name; b() tells whether it
 * is held, d() releases one hold, e() releases it completely.
 */
public class a_2 {
    public final Object a = new Object();
    public int c;
    public final String j;
    private final PowerManager.WakeLock lock;

    public a_2(Context context, String name) {
        this.j = name;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, name);
        this.lock.setReferenceCounted(false);
    }

    public boolean b() {
        synchronized (a) {
            return c > 0;
        }
    }

    public void d() {
        synchronized (a) {
            if (c > 0) {
                c--;
            }
            if (c == 0) {
                e();
            }
        }
    }

    public void e() {
        synchronized (a) {
            if (lock.isHeld()) {
                lock.release();
            }
            c = 0;
        }
    }
}
