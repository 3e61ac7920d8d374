// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): a path
// whose every task fails, since no storage is served.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public String getPath() {
        return "/" + path;
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(new Exception("Firebase Storage is not available: " + getPath()));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return Tasks.forException(new Exception("Firebase Storage is not available: " + getPath()));
    }

    public Task<Void> delete() {
        return Tasks.forException(new Exception("Firebase Storage is not available: " + getPath()));
    }
}
