package com.google.firebase.datatransport;

import androidx.appcompat.widget.v3_2;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.components.Component;
import com.google.firebase.components.Qualified;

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
            for (Component<?> component : new com.google.firebase.datatransport.TransportRegistrar().getComponents()) {
                if (component.getProvidedInterfaces().contains(Qualified.unqualified(TransportFactory.class))) {
                    return (TransportFactory) component.getFactory().create(container.i);
                }
            }
            throw new IllegalStateException("TransportRegistrar provides no TransportFactory");
        }
    }
}
