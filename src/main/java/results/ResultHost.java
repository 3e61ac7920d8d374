package results;

/** Holds the dispatcher that results for this host go to. */
public final class ResultHost {
    public final ResultDispatcher target;

    public ResultHost(ResultDispatcher target) {
        this.target = target;
    }
}
