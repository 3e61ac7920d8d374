package app.processing;

/** What a surface processor is asked to set up: the input and output sizes and formats. */
public final class ProcessingRequest {
    public final Object input;
    public final Object outputs;

    public ProcessingRequest(Object input, Object outputs) {
        this.input = input;
        this.outputs = outputs;
    }
}
