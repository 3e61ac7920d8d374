package nd;

/** Supplies a value when asked (a dependency provider). */
public interface a_2 {
    Object get();
}
