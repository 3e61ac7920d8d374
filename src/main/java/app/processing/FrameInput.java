package app.processing;

/** A frame handed to a processor. */
public final class FrameInput {
    public final Object image;

    public FrameInput(Object image) {
        this.image = image;
    }
}
