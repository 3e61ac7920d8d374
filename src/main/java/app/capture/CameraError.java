package app.capture;

/**
 * Why a camera moved to an error state: the error code and its cause.
 */
public final class CameraError {
    public final int code;
    public final Throwable cause;

    public CameraError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
