package ga;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * The short name for a Realtime Database snapshot: a(path) a child, b() whether a value exists,
 * c() the children, d() the plain value, e() the key.
 */
public class a_2 extends DataSnapshot {

    /** The snapshot's node (IndexedNode under its short name): a.a.getValue() is the plain value. */
    public static final class Node {
        public final DataSnapshot a;

        Node(DataSnapshot node) {
            this.a = node;
        }
    }

    /** This snapshot's node. */
    public final Node a;
    /** This snapshot's location (b.j() is its key). */
    public final y9.j_2 b;

    public a_2(DataSnapshot snapshot) {
        super(snapshot.getRef(), snapshot.getValue());
        this.a = new Node(this);
        this.b = new y9.j_2(com.google.firebase.database.FirebaseDatabase.getInstance(), new la.g_2(snapshot.getRef().toString()));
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
