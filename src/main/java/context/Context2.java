package context;

/** Where a state holder registers the listener that keeps it up to date (see r9.u_2). */
public interface Context2 {
}
