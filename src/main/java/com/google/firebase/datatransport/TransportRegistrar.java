// Stand-in for firebase-datatransport's TransportRegistrar (not served): its component factory
// under the short name a(container). Nothing in this build sends through a Firebase transport
// factory, so there is none to make: a(container) gives null.
package com.google.firebase.datatransport;

import androidx.appcompat.widget.v3_2;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(v3_2 container) {
        return null;
    }
}
