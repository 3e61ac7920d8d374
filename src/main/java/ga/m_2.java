package ga;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The short name for a Realtime Database value listener: d gets the data, c the error. It can be
 * registered wherever a ValueEventListener is taken.
 */
public interface m_2 extends ValueEventListener {

    void c(b_2 error);

    void d(a_2 snapshot);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        d(snapshot instanceof a_2 ? (a_2) snapshot : new a_2(snapshot));
    }

    @Override
    default void onCancelled(DatabaseError error) {
        c(error instanceof b_2 ? (b_2) error : new b_2(error.getCode(), error.getMessage()));
    }
}
