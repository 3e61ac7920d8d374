package options;

/**
 * The options a service graph is built with: the application and project it serves.
 */
public final class ServiceOptions {
    public final String applicationId;
    public final String projectId;

    public ServiceOptions(String applicationId, String projectId) {
        this.applicationId = applicationId;
        this.projectId = projectId;
    }
}
