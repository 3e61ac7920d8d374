package util;

/** How a load went: code 0 is success; message says why not. */
public final class LoadStatus {
    public final int code;
    public final String message;

    public LoadStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
