package a3;

/** Reads a font's weight (g) and italic flag (h) when picking the closest style. */
public interface d_2 {
    int g(Object font);

    boolean h(Object font);
}
