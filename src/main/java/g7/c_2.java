package g7;

/**
 * A version policy's choice (SelectionResult under its short name): a the local version, b the
 * remote version, c the choice (-1 local, 1 remote, 0 none).
 */
public final class c_2 {
    public int a;
    public int b;
    public int c;
}
