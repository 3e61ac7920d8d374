package com.google.firebase.datatransport;

import androidx.appcompat.widget.v3_2;

import com.google.android.datatransport.TransportFactory;

/** The app's short names for members of the served Firebase classes of this package. */
public final class ShortNames {
    private ShortNames() {
    }

    /** TransportRegistrar's component factory under its short name: a(container). */
    public static final class TransportRegistrar {
        private TransportRegistrar() {
        }

        /** The transport factory, made by the served registrar's own factory from the container. */
        public static TransportFactory a(v3_2 container) {
            return container.create(new com.google.firebase.datatransport.TransportRegistrar(), TransportFactory.class);
        }
    }
}
