package report;

/**
 * A crash-report session as handed between report parts.
 */
public interface SessionData {
}
