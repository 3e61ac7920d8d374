package wb;

/**
 * A parsed JSON element. g() gives it as an object, f() as an array (the object and array
 * subclasses override them); b(), d(), h() and i() read a
 * scalar as float, int, long and text. A call that does not fit the element's kind throws.
 */
public abstract class p_2 {

    public s_2 g() {
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public o_2 f() {
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public boolean a() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public float b() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int d() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long h() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String i() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** The scalar as text (the same as i()). */
    public String l() {
        return i();
    }
}
