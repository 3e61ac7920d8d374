package app.render;

import app.processing.FrameInput;

/** A frame-processing request: processor turns an input frame into the output. */
public final class RenderRequest {
    /** Processes one frame. */
    public interface Processor {
        void processFrame(FrameInput input, FrameOutput output);
    }

    public final Processor processor;

    public RenderRequest(Processor processor) {
        this.processor = processor;
    }
}
