package be;

/** A shared mutable reference (as Kotlin's Ref.ObjectRef): lambdas read and set its value a. */
public final class o_2 {
    public Object a;

    public o_2() {
    }
}
