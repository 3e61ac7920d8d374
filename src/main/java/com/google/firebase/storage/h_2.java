package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * StorageReference under its short name (over the storage stand-in): a(path) a child, b() the
 * download URL, f(file) an upload. No storage is served, so these tasks fail.
 */
public final class h_2 {
    public final StorageReference reference;

    public h_2(StorageReference reference) {
        this.reference = reference;
    }

    public h_2 a(String path) {
        return new h_2(reference.child(path));
    }

    public Task<Uri> b() {
        return reference.getDownloadUrl();
    }

    public q_2 f(Uri file) {
        return new q_2(new Exception("Firebase Storage is not available: " + reference.getPath()));
    }
}
