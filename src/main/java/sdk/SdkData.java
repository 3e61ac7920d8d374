package sdk;

/** What a logged event says about the SDK that sent it. */
public final class SdkData {
    public final String name;
    public final String version;

    public SdkData(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
