package app.processing;

import java.util.concurrent.Executor;

import app.completion.ResultCompleter;

/** Processes camera frames between surfaces; completes completer when the request is set up. */
public interface SurfaceWorker {
    void process(ProcessingRequest request, Executor executor, ResultCompleter completer);
}
