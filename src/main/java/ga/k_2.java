package ga;

/** Removes a registration's listener from its query once run (kind 0: after a single value was reported). */
public final class k_2 implements Runnable {
    private final y9.j_2 query;
    private final la.l0_2 registration;
    private final int kind;

    public k_2(y9.j_2 query, la.l0_2 registration, int kind) {
        this.query = query;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void run() {
        query.removeEventListener(registration.d);
    }
}
