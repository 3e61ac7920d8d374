package ob;

import android.content.Intent;

/**
 * Wake locks of the messaging service's intents: b ends the wakeful handling of an intent. The
 * service takes no wake lock of its own, so there is nothing to release.
 */
public final class a0_2 {
    private a0_2() {
    }

    /** Ends the wakeful handling of intent. */
    public static void b(Intent intent) {
    }
}
