package text;

/** A sequence of values read by index. */
public interface IndexedSource {
    Object valueAt(int index);
}
