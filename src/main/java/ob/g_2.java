package ob;

import android.content.Intent;

/** Something that handles an intent delivered to the messaging service. */
public interface g_2 {
    void a(Intent intent);
}
