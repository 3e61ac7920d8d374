package app.devices;

public interface ProgressCallback {
    /**
     * contentLength is the length the body reports; OkHttp gives -1 when it is unknown.
     */
    void onProgress(long bytesRead, long contentLength);

    /** Progress of a conversion step in percent. */
    default void onProgress(int percent) {
    }

    /** Progress in percent of the conversion step named by the string resource messageId. */
    default void onStatus(int percent, int messageId) {
    }
}
