/*
 * Builds a lookup from EventType ordinals to switch case labels: EVENT_SELF_TEST maps to 1 and
 * every other type to 0.
 */
package app.ui;

import app.watchface.EventType;

public abstract class EventTypeSwitchMap2 {
    public static final int[] $SwitchMap$model$EventType;

    static {
        int[] is = new int[EventType.values().length];
        try {
            is[EventType.EVENT_SELF_TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$EventType = is;
    }
}
