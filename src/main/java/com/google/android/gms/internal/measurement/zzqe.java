package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;

/** Measurement flags: each is off until it is set. */
public final class zzqe {
    private static final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    private zzqe() {
    }

    public static void set(String name, boolean value) {
        flags.put(name, value);
    }

    private static Boolean read(String name) {
        Boolean value = flags.get(name);
        return value != null ? value : Boolean.FALSE;
    }

    public static Object zzb() {
        return read("zzb");
    }

    public static Object zzc() {
        return read("zzc");
    }

    public static Object zzy() {
        return read("zzy");
    }
}
