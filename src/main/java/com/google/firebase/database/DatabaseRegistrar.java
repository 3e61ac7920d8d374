// Stand-in for firebase-database's DatabaseRegistrar (not served): its component factory under
// the short name a(container), which hands out the database stand-in.
package com.google.firebase.database;

import androidx.appcompat.widget.v3_2;

public final class DatabaseRegistrar {
    private DatabaseRegistrar() {
    }

    /** The Realtime Database component: the process's in-memory database stand-in. */
    public static FirebaseDatabase a(v3_2 container) {
        return FirebaseDatabase.getInstance();
    }
}
