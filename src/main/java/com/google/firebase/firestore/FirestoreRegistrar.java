// Stand-in for firebase-firestore's FirestoreRegistrar (not served): its component factory under
// the short name a(container). Firestore is not part of this build and nothing in the app uses
// it, so a(container) gives null.
package com.google.firebase.firestore;

import androidx.appcompat.widget.v3_2;

public final class FirestoreRegistrar {
    private FirestoreRegistrar() {
    }

    public static Object a(v3_2 container) {
        return null;
    }
}
