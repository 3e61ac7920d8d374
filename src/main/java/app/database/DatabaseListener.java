package app.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * A Realtime Database value listener under the app's names: onSnapshot gets the value, onError the
 * failure. It can be registered wherever a ValueEventListener is taken.
 */
public interface DatabaseListener extends ValueEventListener {
    void onError(ValueError error);

    void onSnapshot(ValueSnapshot snapshot);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        onSnapshot(snapshot instanceof ValueSnapshot ? (ValueSnapshot) snapshot : new ValueSnapshot(snapshot));
    }

    @Override
    default void onCancelled(DatabaseError error) {
        onError(error instanceof ValueError ? (ValueError) error : new ValueError(error.getCode(), error.getMessage()));
    }
}
