package ga;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * The short name for a Realtime Database snapshot: a(path) a child, b() whether a value exists,
 * c() the children, d() the plain value, e() the key.
 */
public class a_2 extends DataSnapshot {

    public a_2(DataSnapshot snapshot) {
        super(snapshot.getRef(), snapshot.getValue());
    }

    public a_2 a(String path) {
        return new a_2(child(path));
    }

    public boolean b() {
        return exists();
    }

    public snapshots.ChildrenIterable<a_2> c() {
        List<a_2> children = new ArrayList<>();
        for (DataSnapshot child : getChildren()) {
            children.add(new a_2(child));
        }
        return new snapshots.ChildrenIterable<>(children);
    }

    public Object d() {
        return getValue();
    }

    public String e() {
        return getKey();
    }
}
