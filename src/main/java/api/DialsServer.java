package api;

/**
 * Base URL of the dials server (share links, dial downloads, developer dials). It is a setting:
 * the system property "chronos.dials.url", by default the local replacement server on this
 * machine (stubs/server/dials_server.py, port 8642).
 */
public final class DialsServer {
    private DialsServer() {
    }

    public static String baseUrl() {
        String url = System.getProperty("chronos.dials.url", "http://127.0.0.1:8642");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The address of a path on the dials server, e.g. url("/api/dials"). */
    public static String url(String path) {
        return baseUrl() + path;
    }
}
