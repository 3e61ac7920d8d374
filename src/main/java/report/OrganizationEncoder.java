package report;

/** Writes a Organization part of a crash report as JSON. */
public final class OrganizationEncoder extends ReportPartEncoder {
    public static final OrganizationEncoder INSTANCE = new OrganizationEncoder();

    private OrganizationEncoder() {
    }
}
