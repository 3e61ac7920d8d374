package app.tasks;

/** The use-case config of the metering-repeating stream: its template and size. */
public final class MeteringRepeatingOptions {
    public final int templateType;
    public final android.util.Size size;

    public MeteringRepeatingOptions(int templateType, android.util.Size size) {
        this.templateType = templateType;
        this.size = size;
    }
}
