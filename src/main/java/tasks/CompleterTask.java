package tasks;

import app.completion.ResultCompleter;
import camera.CameraController;

/** Kind 2 rebuilds the controller's session config and then completes completer with null. */
public final class CompleterTask implements Runnable {
    public final int kind;
    public final Object target;
    public final ResultCompleter completer;

    public CompleterTask(int kind, Object target, ResultCompleter completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        ((CameraController) target).updateSessionConfig();
        completer.set(null);
    }
}
