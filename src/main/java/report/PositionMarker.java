package report;

/**
 * The user of a crash-report session, named by an identifier.
 */
public final class PositionMarker {
    public final String identifier;

    public PositionMarker(String identifier) {
        this.identifier = identifier;
    }
}
