package app.render;

/** Where a processor writes a processed frame. */
public final class FrameOutput {
    public Object result;
}
