package com.google.firebase.iid;

import androidx.appcompat.widget.v3_2;

/**
 * The instance-id components: lambda 0 makes the instance id of the app, lambda 1 its internal
 * view; both are made from the component container.
 */
public final class Registrar {

    /** An app's instance id component, made from the container of its dependencies. */
    public static final class InstanceId {
        public final v3_2 container;
        public final boolean internal;

        InstanceId(v3_2 container, boolean internal) {
            this.container = container;
            this.internal = internal;
        }
    }

    public static Object _lambda$getComponents$0$Registrar(v3_2 container) {
        return new InstanceId(container, false);
    }

    public static Object _lambda$getComponents$1$Registrar(v3_2 container) {
        return new InstanceId(container, true);
    }
}
