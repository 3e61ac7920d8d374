package app.database;

import com.google.firebase.database.DataSnapshot;

/** A Realtime Database value as a listener receives it. */
public class ValueSnapshot extends DataSnapshot {
    public ValueSnapshot(DataSnapshot snapshot) {
        super(snapshot.getRef(), snapshot.getValue());
    }
}
