package report;

/**
 * A device: its name and model.
 */
public final class DeviceInfo {
    public final String name;
    public final String model;

    public DeviceInfo(String name, String model) {
        this.name = name;
        this.model = model;
    }
}
