package app.watchface;

/** A bundled notification icon: its raw resource and the name its copy is saved under (name.png). */
public final class RawIconEntry {
    public final int resId;
    public final String name;

    public RawIconEntry(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }
}
