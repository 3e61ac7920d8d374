package workers;

/** A named background thread for one job of a given kind. */
public final class WorkerThread extends Thread {
    public final int kind;

    public WorkerThread(int kind, String name) {
        super(name);
        this.kind = kind;
    }
}
