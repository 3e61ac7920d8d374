package app.ui;

import app.extract.ExtractWorker;

/** Runs on the main thread after an image of the face was patched: notes it in the status. */
public final class ExtractPublishTask implements Runnable {
    public final ExtractWorker worker;

    public ExtractPublishTask(ExtractWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        worker.appendStatus("Image patched");
    }
}
