package ja;

/**
 * The answer to a request sent to the database server (RequestResultCallback under its short
 * name): b(status, reason) with both null when the request succeeded.
 */
public interface z_2 {
    void b(String status, String reason);
}
