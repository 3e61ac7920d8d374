package com.google.android.gms.internal.measurement;

/** A measurement flag: whether the backgrounded time is logged as a message; off until it is set. */
public final class zzsm {
    private static volatile boolean value;

    private zzsm() {
    }

    public static void set(boolean on) {
        value = on;
    }

    public static boolean zzb() {
        return value;
    }
}
