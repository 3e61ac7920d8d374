package command;

/** One frame of the watch protocol, ready to be written to the watch. */
public final class WatchCommand {
    public final byte[] bytes;
    public final boolean withResponse;

    public WatchCommand(byte[] bytes) {
        this(bytes, false);
    }

    public WatchCommand(byte[] bytes, boolean withResponse) {
        this.bytes = bytes;
        this.withResponse = withResponse;
    }
}
