package t;

/** The scheduled part of a transaction: applies the handler to the value at the target and stores the result. */
public final class a0_2 implements Runnable {
    private final int kind;
    private final y9.j_2 target;
    private final rb.a0_2 handler;
    private final boolean fireLocalEvents;

    public a0_2(int kind, y9.j_2 target, rb.a0_2 handler, boolean fireLocalEvents) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.fireLocalEvents = fireLocalEvents;
    }

    @Override
    public void run() {
        Object current = target.get().getResult().getValue();
        target.setValue(handler.a(current));
    }
}
