package com.cyrevia.chronos.security;

/**
 * Provides keys from the native chronos library.
 */
public final class APIKeys {

    static {
        // Runs once at class load, before instance exists or any getKey call reaches native code.
        System.loadLibrary("chronos");
    }

    public static final APIKeys instance = new APIKeys();

    private final native String getKey(int i);

    public final String fetchKey(int keyId) {
        return getKey(keyId);
    }

}
