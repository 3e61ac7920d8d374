// Stand-in for firebase-sessions' FirebaseSessionsRegistrar (not served): its component factory
// under the short name a(container). Firebase Sessions is not part of this build and nothing in
// the app uses it, so a(container) gives null.
package com.google.firebase.sessions;

import androidx.appcompat.widget.v3_2;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(v3_2 container) {
        return null;
    }
}
