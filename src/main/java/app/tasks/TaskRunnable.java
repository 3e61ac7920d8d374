/*
 * Packages one deferred action and up to four arguments into a Runnable; taskId chooses, at run
 * time, which action runs and how arg1 to arg4 are cast. The actions cover releasing a capture
 * session and its surface, forwarding capture callbacks, surface and frame processing, and
 * releasing a preview surface. They also cover showing or queueing an in-app alert, running a
 * scheduled service task, and scheduling a transport event. Each case reads only its own
 * arguments, and an argument of the wrong type fails with a ClassCastException when run.
 */
package app.tasks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import app.adapters.CompletionSink;
import app.backendimpl.DefaultBackend;
import app.backends.DeliveryBackend;
import app.camera.SurfaceHandle;
import app.chronos.support.DbHandler;
import app.completion.ResultCompleter;
import app.concurrency.FutureUtils;
import app.eventstore.EventPersistence;
import packets.EventData;
import app.futurelists.ListResult;
import app.futures.ListenableResult;
import app.guards.CriticalSectionGuard;
import app.preview.TextureViewPreview;
import app.processing.FrameInput;
import app.processing.ProcessingRequest;
import app.processing.SurfaceClaim;
import app.processing.SurfaceWorker;
import app.render.FrameOutput;
import app.render.RenderRequest;
import app.render.TaskHandle;
import app.scheduling.DefaultEventScheduler;
import app.transportcallbacks.ScheduleCallback;
import app.transportevents.DeliveryContext;
import app.transportevents.EventRecord;
import app.upload.CaptureCallbackAdapter;
import watchface.AlertItem;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    // selects which deferred action run() performs
    public final int taskId;
    /**
     * The meaning of each argument depends on taskId; case 7 leaves arg3 unused.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public TaskRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int taskId) {
        this.taskId = taskId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        int id = taskId;
        Object parameterD = arg4;
        Object parameterC = arg3;
        Object parameterB = arg2;
        Object parameterA = arg1;
        switch (id) {
            case 0: {
                CameraHost cameraInternal = (CameraHost) parameterA;
                CaptureSessionHandle session = (CaptureSessionHandle) parameterB;
                SurfaceHandle surface = (SurfaceHandle) parameterC;
                Runnable runnable = (Runnable) parameterD;
                cameraInternal.releasedSessions.remove(session);
                ListenableResult releaseFuture = cameraInternal.releaseSession(session);
                surface.close();
                // The runnable is attached to a combined result over the session release future
                // and the surface termination future, and runs on the direct executor when that
                // result completes.
                List list = (List) Arrays.asList(new ListenableResult[]{releaseFuture, surface.terminationFuture()});
                new ListResult(new ArrayList<>(list), false, FutureUtils.directExecutor()).addListener(runnable, FutureUtils.directExecutor());
                break;
            }
            // Cases 1 to 3 only forward a capture event to the adapter's wrapped callback, on
            // whichever thread runs this task.
            case 1: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) parameterA;
                adapter.callback.onCaptureProgressed((CameraCaptureSession) parameterB, (CaptureRequest) parameterC, (CaptureResult) parameterD);
                break;
            }
            case 2: {
                ((CaptureCallbackAdapter) parameterA).callback.onCaptureCompleted((CameraCaptureSession) parameterB, (CaptureRequest) parameterC, (TotalCaptureResult) parameterD);
                break;
            }
            case 3: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) parameterA;
                adapter.callback.onCaptureFailed((CameraCaptureSession) parameterB, (CaptureRequest) parameterC, (CaptureFailure) parameterD);
                break;
            }
            case 4: {
                SurfaceWorker surfaceProcessorInternal = (SurfaceWorker) parameterA;
                ProcessingRequest sessionConfigAdapterForTest = (ProcessingRequest) parameterB;
                Executor backgroundExecutor = (Executor) parameterC;
                ResultCompleter completer = (ResultCompleter) parameterD;
                // The request, background executor and completer are passed on to the processor
                // unchanged.
                surfaceProcessorInternal.process(sessionConfigAdapterForTest, backgroundExecutor, completer);
                break;
            }
            case 5: {
                RenderRequest request = (RenderRequest) parameterA;
                FrameInput input = (FrameInput) parameterB;
                FrameOutput output = (FrameOutput) parameterC;
                CompletionSink sink = (CompletionSink) parameterD;
                // Only a RuntimeException from processFrame is caught and sent to fail;
                // complete(null) is reached only after processFrame returns.
                try {
                    request.processor.processFrame(input, output);
                    sink.complete(null);
                } catch (RuntimeException e) {
                    sink.fail(e);
                }
                break;
            }
            case 6: {
                TextureViewPreview preview = (TextureViewPreview) parameterA;
                Surface surface = (Surface) parameterB;
                ListenableResult releaseFuture = (ListenableResult) parameterC;
                SurfaceClaim request = (SurfaceClaim) parameterD;
                androidx.camera.extensions.internal.sessionprocessor.f_2.d("TextureViewImpl",
                        "Safe to release surface.");
                // Any pending release task runs once and is cleared before the surface itself is
                // released.
                TaskHandle pending = preview.pendingRelease;
                if (pending != null) {
                    pending.invoke();
                    preview.pendingRelease = null;
                }
                surface.release();
                // The preview's fields are cleared only while they still hold these objects, so a
                // newer future or request set in the meantime is kept.
                if (preview.surfaceReleaseFuture == releaseFuture) {
                    preview.surfaceReleaseFuture = null;
                }
                if (preview.surfaceRequest == request) {
                    preview.surfaceRequest = null;
                }
                break;
            }
            case 7: {
                String title = (String) parameterA;
                String message = (String) parameterB;
                MainActivity activity = (MainActivity) parameterD;
                AlertItem messageData = new AlertItem(title, message);
                // The alert is shown at once while the activity is resumed; otherwise it is kept
                // in the pending list.
                if (MainActivity.resumed) {
                    activity.showMessageDialog(messageData);
                } else {
                    activity.pendingMessages.add(messageData);
                }
                break;
            }
            case 8:
                // Hands the event, database handler, calendar and service to the service's static
                // task runner.
                ForegroundService.runScheduledTask((EventData) parameterA, (DbHandler) parameterB, (Calendar) parameterC, (ForegroundService) parameterD);
                break;
            // Any other taskId schedules an event. A missing backend is reported to the callback
            // as an IllegalArgumentException; otherwise the decorated event is persisted inside
            // the guard's transaction and the callback gets null.
            default: {
                DefaultEventScheduler scheduler = (DefaultEventScheduler) parameterA;
                DeliveryContext transportContext = (DeliveryContext) parameterB;
                ScheduleCallback callback = (ScheduleCallback) parameterC;
                EventRecord event = (EventRecord) parameterD;
                Logger logger = DefaultEventScheduler.LOGGER;
                try {
                    DeliveryBackend backend = scheduler.backendRegistry.get(transportContext.backendName);
                    if (backend == null) {
                        String error = String.format("Transport backend '%s' is not registered", transportContext.backendName);
                        logger.warning(error);
                        callback.onSchedule(new IllegalArgumentException(error));
                    } else {
                        EventRecord decorated = ((DefaultBackend) backend).decorate(event);
                        CriticalSectionGuard guard = scheduler.guard;
                        // TaskHandle with mode 7 carries the scheduler, context and decorated
                        // event into the transaction.
                        TaskHandle persistTask = new TaskHandle(scheduler, transportContext, decorated, 7);
                        ((EventPersistence) guard).runInTransaction(persistTask);
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Any exception from lookup, decoration or persistence is logged and handed to
                    // the callback instead of escaping run.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
            }
        }
    }
}
