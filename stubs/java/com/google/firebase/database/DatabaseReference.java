// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served):
// a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    protected DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /**
     * Unlike Firebase, which throws a DatabaseException for paths holding '.', '#', '$', '[' or
     * ']', this stub accepts any text as a child path.
     */
    public DatabaseReference child(String childPath) {
        String c = normalize(childPath);
        return new DatabaseReference(database, path.isEmpty() ? c : path + "/" + c);
    }

    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Reads the value now; the task is already complete. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(this, database.read(path)));
    }

    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return Tasks.forResult(null);
    }

    /** Registers the listener and reports the current value to it at once. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        listener.onDataChange(new DataSnapshot(this, database.read(path)));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(this, database.read(path)));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    /**
     * Firebase gives the full URL of the location here; this stub gives only the path after a
     * leading slash.
     */
    @Override
    public String toString() {
        return "/" + path;
    }
}
