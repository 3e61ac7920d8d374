package app.dispatch.parts;

/**
 * A background job run on a worker thread: doWork gives its result, which goes into its future
 * (f: h sets the result, i the failure).
 */
public abstract class Worker {

    /** The job's result, set once. */
    public static class Result {
        public Object value;
        public Throwable error;
        public boolean done;

        public synchronized void h(Object result) {
            value = result;
            done = true;
        }

        public synchronized void i(Throwable t) {
            error = t;
            done = true;
        }
    }

    public final Result f = new Result();

    public abstract Object doWork();
}
