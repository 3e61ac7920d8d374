package app.faceparser;

/**
 * Which frame the editor shows for the elements of one type that hold several frames (digits,
 * icons): always the given frame, or the last one when the element has fewer.
 */
public final class FrameChoice {
    public final int type;
    public final int frame;

    public FrameChoice(int type, int frame) {
        this.type = type;
        this.frame = frame;
    }

    /** The frame to draw out of frames (at least 1). */
    public int choose(int frames) {
        return Math.max(0, Math.min(frame, frames - 1));
    }
}
