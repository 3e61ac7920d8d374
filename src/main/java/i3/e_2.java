package i3;

/** Opens the database on first use (G gives the writable database). */
public interface e_2 {
    b_2 G();
}
