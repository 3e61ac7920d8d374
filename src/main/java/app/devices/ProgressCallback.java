package app.devices;

public interface ProgressCallback {
    /**
     * contentLength is the length the body reports; OkHttp gives -1 when it is unknown.
     */
    void onProgress(long bytesRead, long contentLength);
}
