package snapshots;

import java.util.Iterator;
import java.util.List;

/** The children of a snapshot, in order, to iterate over. */
public final class ChildrenIterable<T> implements Iterable<T> {
    private final List<T> children;

    public ChildrenIterable(List<T> children) {
        this.children = children;
    }

    @Override
    public Iterator<T> iterator() {
        return children.iterator();
    }
}
