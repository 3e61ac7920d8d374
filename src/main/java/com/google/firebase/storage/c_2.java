package com.google.firebase.storage;

/** FirebaseStorage under its short name (over the storage stand-in): a() the instance, c() the root. */
public final class c_2 {
    private static c_2 instance;
    private final FirebaseStorage storage;

    private c_2(FirebaseStorage storage) {
        this.storage = storage;
    }

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2(FirebaseStorage.getInstance());
        }
        return instance;
    }

    public h_2 c() {
        return new h_2(storage.getReference());
    }
}
