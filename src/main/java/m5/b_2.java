package m5;

/** Supplies a value when asked (a dependency provider). */
public interface b_2 {
    Object get();
}
