package androidx.lifecycle;

/**
 * A value that observers follow (LiveData): a is the lock, f the value posted from another thread
 * (k when none is pending), i sets the value.
 */
public class e0_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object value;

    public void i(Object newValue) {
        this.value = newValue;
    }
}
