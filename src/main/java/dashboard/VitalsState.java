package dashboard;

/** Chart series (app.ui.ScaleState) of the dashboard's vitals cards and when they were loaded (0 = never). */
public final class VitalsState {
    public long timestamp;
    public final Object heart;
    public final Object oxygen;
    public final Object pressureHigh;
    public final Object pressureLow;

    public VitalsState(Object heart, Object oxygen, Object pressureHigh, Object pressureLow) {
        this.heart = heart;
        this.oxygen = oxygen;
        this.pressureHigh = pressureHigh;
        this.pressureLow = pressureLow;
    }
}
