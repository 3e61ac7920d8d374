package eventstore;

/** A store that counts dropped events for the usage metrics. */
public interface MetricsStore {
}
