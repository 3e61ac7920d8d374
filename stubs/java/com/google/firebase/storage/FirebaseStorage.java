// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served): objects are
// served read-only from stubs/resources/firebase/storage (StorageReference).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
