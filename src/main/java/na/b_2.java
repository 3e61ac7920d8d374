package na;

/** A query the database cache keeps track of (TrackedQuery under its short name): e whether it is active. */
public final class b_2 {
    public boolean e;
}
