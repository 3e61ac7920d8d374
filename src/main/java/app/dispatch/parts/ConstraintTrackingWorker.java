package app.dispatch.parts;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import b9.a_2;

/**
 * A job that runs another job (Z) once that job's constraints are met. Y is its result, X says
 * the constraints became unmet while it ran (read under i), a() fails it, d0 is its log tag.
 */
public abstract class ConstraintTrackingWorker {
    public static final String d0 = "ConstraintTrkngWrkr";

    /** The delegated job. */
    public interface Delegate {
        a_2 startWork();
    }

    /** Makes the delegated job from its class name. */
    public interface Factory {
        Delegate a(Context context, String className, Object parameters);
    }

    /** The job's input values by name (b reads text). */
    public interface Input {
        String b(String name);
    }

    public Delegate Z;
    public final Worker.Result Y = new Worker.Result();
    public boolean X;
    public final Object i = new Object();
    public Object f;

    public abstract Input getInputData();

    public abstract Factory getWorkerFactory();

    public abstract Context getApplicationContext();

    public abstract UUID getId();

    public abstract Object getTaskExecutor();

    public abstract Executor getBackgroundExecutor();

    /** Fails the job. */
    public void a() {
        Y.i(new IllegalStateException("Delegated work could not run"));
    }
}
