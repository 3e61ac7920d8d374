package app.ui;

/** A bundled notification icon: its raw resource and the file name it is unpacked under. */
public final class SetupLocationCallback {
    public final int resId;
    public final String name;

    public SetupLocationCallback(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }
}
