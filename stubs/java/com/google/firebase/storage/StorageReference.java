// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): a path into
// the objects served from stubs/resources/firebase/storage; tasks on paths it doesn't hold fail.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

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

    private URL object() {
        return StorageReference.class.getResource("/firebase/storage/" + path);
    }

    public Task<Uri> getDownloadUrl() {
        URL object = object();
        // The URI is the classpath location of the resource, not an https download URL as Firebase
        // returns.
        return object == null ? missing() : Tasks.forResult(Uri.parse(object.toString()));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        URL object = object();
        if (object == null) {
            return missing();
        }
        try (InputStream in = object.openStream()) {
            byte[] bytes = in.readAllBytes();
            return bytes.length > maxDownloadSizeBytes
                    ? Tasks.forException(new Exception("Object larger than " + maxDownloadSizeBytes + " bytes: " + getPath()))
                    : Tasks.forResult(bytes);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Always fails, whereas Firebase deletes the object.
     */
    public Task<Void> delete() {
        return Tasks.forException(new Exception("Firebase Storage objects are read-only here: " + getPath()));
    }

    private <T> Task<T> missing() {
        return Tasks.forException(new Exception("No object at " + getPath()));
    }
}
