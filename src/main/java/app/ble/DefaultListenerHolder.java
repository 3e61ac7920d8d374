/*
 * Holds a two-argument Kotlin function that starts as ContextOps.NOOP_UPDATE and, being final,
 * cannot be replaced.
 */
package app.ble;

import kotlin.jvm.functions.Function2;

import app.dashboard.ContextOps;

public final class DefaultListenerHolder {
    public final Function2 listener;

    public DefaultListenerHolder() {
        this.listener = ContextOps.NOOP_UPDATE;
    }
}
