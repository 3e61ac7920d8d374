package profiling;

/** Told how installing the app's baseline profile went. */
public interface InstallerCallback {
    void onDiagnosticReceived();

    void onResultReceived(int code, Object data);
}
