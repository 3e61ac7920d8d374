/*
 * Defers one of many small actions behind a single Runnable, choosing which one by an integer kind
 * and reading its inputs from three untyped slots. A caller builds an instance with the objects
 * the chosen action needs and hands it to an executor, handler or thread; run() then casts the
 * slots back to the types that kind expects and does the work. The kinds cover listener
 * registration, camera surface handoff, emoji font loading, fragment transition cleanup, watch
 * face rendering, backup export, weather display, notification broadcasts, task chaining, BLE
 * reconnection and HTTP callback delivery. Kind 12 schedules kind 13 on the main thread, so those
 * two run as a pair.
 */
package app.tasks;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import observers.LiveDataObservable;
import androidx.camera.extensions.internal.sessionprocessor.f_2;
import androidx.lifecycle.h0_2;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.fragments.IotFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.fragments.WeatherFragment;
import com.cyrevia.chronos.interfaces.NotificationListener;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.internal.firebase_auth_api.a_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.adapters.FaceHolder;
import app.dashboard.SuspendRunner;
import app.adapters.RestoreListAdapter;
import app.adapters.WeatherAdapter;
import async.ForwardingContinuation;
import app.binding.CrashSessionBuilder;
import app.binding.ProgressListBinding;
import binding.WeatherBinding;
import app.ble.GattCallbackHandler;
import app.ble.WearfitBleManager;
import ble.BleManager;
import ble.BleOperation;
import ble.WriteOperation;
import broadcast.LocalBroadcasts;
import app.ble.ValueHolder;
import app.converters.AppHelpers;
import app.ui.CallbackDispatcher;
import converters.ExecutorCall;
import app.converters.HttpResult;
import callbacks.ResultCallback;
import logging.LoggerHolder;
import emoji.FontLoaderTask;
import emoji.FontMetadataLoader;
import emoji.LoadCallback;
import emoji.ProviderResult;
import loader.EntryLoader;
import app.logging.Logger2;
import models.FaceCallback;
import models.NotificationItem;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import observers.StateListener;
import observers.StateObserver;
import z4.Options;
import packets.PacketFactory;
import prefs.PrefsUtil;
import preview.SurfaceCallbackState;
import preview.SurfacePreview;
import refs.BooleanHolder;
import refs.DialogRef;
import services.IntentWorker;
import session.CaptureSessionCallback;
import session.SessionCallbacks;
import documents.StorageFile;
import surface.PreviewSurfaceRequest;
import transition.AnimationEffect;
import transition.EffectsController;
import transition.PendingOperation;
import transition.TransitionHelper;
import app.ui.DialRecord;
import util.ConditionalTask;
import util.LoadStatus;
import sql.SqlQuery;
import app.watchface.BinaryFace;
import app.watchface.WeatherCondition;
import app.watchface.WeatherConstants;

/** Runs one of several deferred actions, chosen by {@code kind}, on up to three captured values. */
public final class TaggedRunnable implements Runnable {
    /**
     * Selects the branch in run(); kinds 2, 21 and 23 to 25 and any value outside 0 to 27 fall
     * through to the default branch, which delivers a failure to an HTTP callback.
     */
    public final int kind;
    /**
     * The meaning and runtime type of this slot depend entirely on kind; a value of the wrong type
     * for the chosen kind fails with a ClassCastException when run() executes, not when the object
     * is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last in the argument list even though it decides how the three preceding
     * values are read.
     */
    public TaggedRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each branch casts its slots to fixed types and returns; no branch falls through into the
     * next.
     */
    @Override public final void run() {
        switch (kind) {
            // Registers a listener together with the executor it should be called on; the listener
            // set and the executor map are updated as a pair.
            case 0: {
                ListenerHost this$0 = (ListenerHost) first;
                Executor executor = (Executor) second;
                StateListener listener = (StateListener) third;
                // If the same listener is added again, the set keeps one entry and the map put
                // replaces its executor with the new one.
                SuspendRunner suspendRunner = this$0.registry;
                ((Set) suspendRunner.listeners).add(listener);
                ((Map) suspendRunner.executors).put(listener, executor);
                return;
            }
            case 1: {
                // Forwards a surface-prepared camera event to the callback's delegate, keeping the
                // session and surface it was given.
                CaptureSessionCallback this$0 = (CaptureSessionCallback) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                SessionCallbacks.onSurfacePrepared(this$0.delegate, session, surface);
                return;
            }
            case 3: {
                // Swaps one observer for another on the observable's backing object: the old
                // observer is handed to h before the new one is handed to e.
                LiveDataObservable this$0 = (LiveDataObservable) first;
                StateObserver old = (StateObserver) second;
                StateObserver newObserver = (StateObserver) third;
                // A null old observer means nothing was registered before, so only the new
                // observer is passed on.
                if (old != null) {
                    ((h0_2) this$0.b).h(old);
                }
                ((h0_2) this$0.b).e(newObserver);
                return;
            }
            case 4: {
                // The enabled flag is read when run() executes, not when this task is built, so a
                // change made after scheduling still picks the branch.
                ConditionalTask lambda = (ConditionalTask) first;
                Runnable trueRunnable = (Runnable) second;
                Runnable falseRunnable = (Runnable) third;
                if (lambda.enabled) {
                    trueRunnable.run();
                } else {
                    falseRunnable.run();
                }
                return;
            }
            case 5:
                a_2.v(((ValueHolder) first).value);
                throw null;
            case 6: {
                // Hands a load status and one map entry to the loader's deliver method, with
                // whatever scheduling the caller chose.
                EntryLoader this$0 = (EntryLoader) first;
                LoadStatus loadStatus = (LoadStatus) second;
                Map.Entry entry = (Map.Entry) third;
                this$0.deliver(loadStatus, entry);
                return;
            }
            case 7: {
                // Gives a new preview surface request to the surface callback state, replacing any
                // request it held before.
                SurfacePreview this$0 = (SurfacePreview) first;
                PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) second;
                SqlQuery callback = (SqlQuery) third;
                SurfaceCallbackState surfaceRequestCallback = this$0.surfaceCallback;
                // Any earlier pending request is cancelled first, so at most one request is
                // waiting for a surface at a time.
                surfaceRequestCallback.cancelPrevious();
                // The skip flag is used up by one request: that request is cancelled and its
                // completer finished with null, and the flag is cleared so the next request goes
                // through normally.
                if (surfaceRequestCallback.skipNext) {
                    surfaceRequestCallback.skipNext = false;
                    surfaceRequest.cancel();
                    surfaceRequest.completer.set(null);
                    return;
                }
                surfaceRequestCallback.request = surfaceRequest;
                surfaceRequestCallback.listener = callback;
                Size surfaceSize = surfaceRequest.resolution;
                surfaceRequestCallback.targetSize = surfaceSize;
                // Clearing surfaceProvided marks the new request as not yet served, so
                // tryToComplete has to match it against a surface again.
                surfaceRequestCallback.surfaceProvided = false;
                // When no matching surface is ready, the holder is given a fixed size equal to the
                // request's resolution, for example 1280 by 720, so the next surface created has
                // the size the request wants.
                if (!surfaceRequestCallback.tryToComplete()) {
                    f_2.d("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceRequestCallback.owner.surfaceView.getHolder().setFixedSize(surfaceSize.getWidth(), surfaceSize.getHeight());
                }
                return;
            }
            case 8: {
                // Loads emoji font metadata through a device font provider on the given executor
                // and reports the outcome to the callback.
                FontLoaderTask this$0 = (FontLoaderTask) first;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) second;
                ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) third;
                this$0.getClass();
                try {
                    ProviderResult gradientResult = PacketFactory.findProvider(this$0.context);
                    // A missing provider throws inside the try, so it reaches the same catch as
                    // any other failure and ends in onFailed plus an executor shutdown.
                    if (gradientResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader gradientStartColor = (FontMetadataLoader) gradientResult.loader;
                    Object gradientMiddleColor = gradientStartColor.lock;
                    // The executor is assigned while holding the loader's lock, so other code that
                    // takes the same lock sees the new executor.
                    synchronized (gradientMiddleColor) {
                        gradientStartColor.executor = loadExecutor;
                    }
                    // The wrapping callback gets the executor as well as the caller's callback,
                    // and is passed to load only after the executor has been set.
                    LoadCallback stateCallback = new LoadCallback(callback, loadExecutor);
                    gradientResult.loader.load(stateCallback);
                    return;
                } catch (Throwable t) {
                    callback.onFailed(t);
                    loadExecutor.shutdown();
                    return;
                }
            }
            case 9: {
                // Applies an operation's final state to its fragment view once, and only while the
                // operation is still listed as waiting for container changes.
                List awaitingContainerChanges = (List) first;
                PendingOperation operation = (PendingOperation) second;
                EffectsController this$0 = (EffectsController) third;
                Intrinsics.checkNotNullParameter(awaitingContainerChanges, "$awaitingContainerChanges");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Removing the operation before applying the state means a second run of the same
                // task finds it gone and does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    View view = operation.fragment.rootView;
                    int finalState = operation.finalState;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    a_2.a(finalState, view);
                    return;
                }
                return;
            }
            case 10: {
                // Only impl and the rect are null-checked here; the epicenter view is passed to
                // captureBounds as it is.
                final TransitionHelper impl = (TransitionHelper) first;
                final View epicenterView = (View) second;
                final Rect lastInEpicenterRect = (Rect) third;
                Intrinsics.checkNotNullParameter(impl, "$impl");
                Intrinsics.checkNotNullParameter(lastInEpicenterRect, "$lastInEpicenterRect");
                TransitionHelper.captureBounds(lastInEpicenterRect, epicenterView);
                return;
            }
            case 11: {
                // Ends the container's transition for the animated view before marking the
                // animation effect complete.
                EffectsController this$0 = (EffectsController) first;
                View viewToAnimate = (View) second;
                AnimationEffect animationInfo = (AnimationEffect) third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                // The view transition is ended first, so by the time complete runs the container
                // has stopped treating the view as part of a transition.
                this$0.container.endViewTransition(viewToAnimate);
                animationInfo.complete();
                return;
            }
            case 12: {
                // Renders a watch face at the editor's width and height on the current thread,
                // then posts a kind 13 task to the main looper carrying the callback, the holder
                // with the bitmap and the face.
                BinaryFace face = (BinaryFace) first;
                FaceHolder this$0 = (FaceHolder) second;
                FaceCallback callback = (FaceCallback) third;
                Intrinsics.checkNotNullParameter(face, "$face");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // A holder object carries the rendered bitmap into the posted task, so the value
                // set here is the one read there.
                DialogRef bitmap = new DialogRef();
                bitmap.value = face.render(this$0.context, UploadFragment.editorWidth, UploadFragment.editorHeight);
                // Posting to the main looper makes the callback run on the main thread whatever
                // thread did the rendering.
                new Handler(Looper.getMainLooper()).post(new TaggedRunnable(callback, bitmap, face, 13));
                return;
            }
            case 13: {
                // Runs on the main thread after kind 12 and delivers the rendered bitmap together
                // with the face's info.
                FaceCallback callback = (FaceCallback) first;
                DialogRef bitmap = (DialogRef) second;
                BinaryFace face = (BinaryFace) third;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Intrinsics.checkNotNullParameter(face, "$face");
                callback.onResult((Bitmap) bitmap.value, face.getInfo());
                return;
            }
            case 14: {
                // Builds a plain text backup of all exported data and writes it as a file into the
                // folder the user picked.
                Calendar cal = (Calendar) first;
                BackupFragment this$0 = (BackupFragment) second;
                Context context = (Context) third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The text begins with the calendar's date string and its epoch milliseconds on
                // separate lines, then a marker line, then one section per data set, each headed
                // by a line starting with two hash signs, in the fixed order shown.
                String txt = cal.getTime() + "\n"
                        + cal.getTimeInMillis() + "\nChronos Backup File\n" + "## Steps \n"
                        + BackupFragment.exportSteps(context)
                        + "## Sleep \n"
                        + BackupFragment.exportSleepData(context)
                        + "## Heart \n"
                        + BackupFragment.exportHeartRates(context)
                        + "## Pressure \n"
                        + BackupFragment.exportBloodPressure(context)
                        + "## Oxygen \n"
                        + BackupFragment.exportBloodOxygen(context)
                        + "## User \n"
                        + BackupFragment.exportSettings(context)
                        + "## Settings \n"
                        + BackupFragment.exportBatteryData(context)
                        + "## Alarms \n"
                        + BackupFragment.exportAlarms(context)
                        + "## Notification List \n"
                        + BackupFragment.exportAllowedPackages()
                        + "## Preferences \n"
                        + this$0.exportPreferences(context)
                        + "## Watch Battery \n"
                        + BackupFragment.exportDailyActivity(context);
                SharedPreferences pref = AppHelpers.getSetPreferences();
                // The folder is stored as a document tree URI under folder_uri; it is parsed and
                // opened as a tree before the file is written into it.
                String folderUri = pref.getString("folder_uri", "");
                Intrinsics.checkNotNull(folderUri);
                Uri fileUri = Uri.parse(folderUri);
                StorageFile root = StorageFile.fromTreeUri(context, fileUri);
                // Every run writes to the same file name inside the chosen folder.
                String fileName = "auto-backup.txt";
                StorageFile backupFile = BackupFragment.writeTextFile(context, root, fileName, txt);
                Logger2 logger = LoggerHolder.logger;
                if (backupFile != null) {
                    backupFile.getName();
                }
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger2.log(objArr);
                return;
            }
            case 15: {
                // Shows the result of a manual backup: on success the new file goes to the top of
                // the restore list, and either way a status line names the file.
                StorageFile backupFile = (StorageFile) first;
                BackupFragment this$0 = (BackupFragment) second;
                String name = (String) third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                // A null file means the write failed, so the list is left unchanged and the
                // failure text is shown instead.
                if (backupFile != null) {
                    ArrayList d2 = this$0.restoreItems;
                    // Inserting at index 0 keeps the newest backup first in the list handed to the
                    // adapter.
                    d2.add(0, backupFile);
                    RestoreListAdapter restoreListAdapter = this$0.restoreAdapter;
                    if (restoreListAdapter != null) {
                        restoreListAdapter.submitItems(d2);
                    }
                    ProgressListBinding progressListBinding = this$0.binding;
                    // The binding is null-checked each time because it may be gone by the time
                    // this runs, for instance after the fragment's view has been destroyed.
                    TextView textView = progressListBinding != null ? progressListBinding.countText : null;
                    if (textView != null) {
                        textView.setText(this$0.getString(R.string.backup_complete) + ' ' + name);
                    }
                } else {
                    ProgressListBinding progressListBinding11 = this$0.binding;
                    TextView textView2 = progressListBinding11 != null ? progressListBinding11.countText : null;
                    if (textView2 != null) {
                        textView2.setText(this$0.getString(R.string.backup_failed) + ' ' + name);
                    }
                }
                // The sync indicator is hidden in both the success and failure paths, ending the
                // progress display either way.
                ProgressListBinding progressListBinding2 = this$0.binding;
                View view6 = progressListBinding2 != null ? progressListBinding2.syncIndicator : null;
                if (view6 != null) {
                    view6.setVisibility(View.GONE);
                }
                return;
            }
            case 16: {
                // Applies the universal key switch state: updates the switch, sets the label to
                // Active or Disabled, and saves matching key options for slot 0.
                IotFragment this$0 = (IotFragment) first;
                BooleanHolder state = (BooleanHolder) second;
                Context context = (Context) third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(context, "$context");
                CrashSessionBuilder crashSessionBuilder = this$0.binding;
                Intrinsics.checkNotNull(crashSessionBuilder);
                ((LabeledSwitch) crashSessionBuilder.startedAt).setEnabled(state.value);
                Options actor = new Options();
                // When disabled the switch ends up off and the saved options have zero duration
                // and enabled false.
                if (!state.value) {
                    CrashSessionBuilder crashSessionBuilder2 = this$0.binding;
                    Intrinsics.checkNotNull(crashSessionBuilder2);
                    ((LabeledSwitch) crashSessionBuilder2.startedAt).setOn(true);
                    CrashSessionBuilder crashSessionBuilder3 = this$0.binding;
                    Intrinsics.checkNotNull(crashSessionBuilder3);
                    ((LabeledSwitch) crashSessionBuilder3.startedAt).setOn(false);
                    actor.duration = 0L;
                    actor.enabled = false;
                } else {
                    // 24 times 60 times 60 times 1000 times 30 is 2,592,000,000 milliseconds,
                    // which is thirty days.
                    actor.duration = 24L * 60 * 60 * 1000 * 30;
                    actor.enabled = true;
                    CrashSessionBuilder crashSessionBuilder4 = this$0.binding;
                    Intrinsics.checkNotNull(crashSessionBuilder4);
                    ((LabeledSwitch) crashSessionBuilder4.startedAt).setOn(!this$0.universalKeyActive);
                    CrashSessionBuilder crashSessionBuilder5 = this$0.binding;
                    Intrinsics.checkNotNull(crashSessionBuilder5);
                    ((LabeledSwitch) crashSessionBuilder5.startedAt).setOn(this$0.universalKeyActive);
                }
                CrashSessionBuilder crashSessionBuilder6 = this$0.binding;
                Intrinsics.checkNotNull(crashSessionBuilder6);
                TextView textView3 = (TextView) crashSessionBuilder6.displayName;
                StringBuilder sb = new StringBuilder();
                sb.append("Universal Key [");
                // For example an active key gives the label "Universal Key [Active]".
                sb.append(state.value ? "Active" : "Disabled").append(']');
                textView3.setText(sb.toString());
                // The options and flag are saved after the UI is updated, using the same state
                // value that drove the UI.
                PrefsUtil.applyKeyOptions(context, 0, actor, state.value);
                return;
            }
            case 17: {
                // Refreshes the weather screen: location text, condition text, condition icon and
                // the forecast list, all read from the fragment's current fields.
                WeatherFragment this$0 = (WeatherFragment) first;
                String lang = (String) second;
                Context context = (Context) third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(lang, "$lang");
                Intrinsics.checkNotNullParameter(context, "$context");
                TextView textView4 = this$0.gpsStatusView;
                DialRecord dial = this$0.chartHelper;
                if (textView4 != null) {
                    // The location text has three lines, filled from the dial record's label,
                    // description and author fields in that order.
                    String txt2 = "City: " + dial.label + "\n"
                            + "Region: " + dial.description + "\n"
                            + "Country: " + dial.author;
                    TextView textView5 = this$0.gpsStatusView;
                    if (textView5 != null) {
                        textView5.setText(txt2);
                    }
                }
                // The condition is looked up by the dial's version code in the given language, and
                // enabled picks the day or night wording.
                WeatherCondition weatherCondition = WeatherConstants.find(dial.version, lang);
                WeatherBinding binding = this$0.binding;
                TextView textView6 = binding != null ? (TextView) binding.weatherCondition : null;
                if (textView6 != null) {
                    textView6.setText(dial.enabled ? weatherCondition.dayText : weatherCondition.nightText);
                }
                try {
                    // The icon is read from assets at weather/day/NAME.png or
                    // weather/night/NAME.png, where NAME is the condition's icon name.
                    String period = dial.enabled ? "day" : "night";
                    AssetManager assets = context.getAssets();
                    StringBuilder sb2 = new StringBuilder("weather/");
                    sb2.append(period).append('/').append(weatherCondition.icon).append(".png");
                    InputStream open = assets.open(sb2.toString());
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    Drawable createFromStream;
                    try {
                        createFromStream = Drawable.createFromStream(open, null);
                    } finally {
                        // The asset stream is closed in finally, so it is released even when
                        // decoding throws.
                        open.close();
                    }
                    WeatherBinding binding2 = this$0.binding;
                    ImageView imageView = binding2 != null ? (ImageView) binding2.weatherIcon : null;
                    if (imageView != null) {
                        imageView.setImageDrawable(createFromStream);
                    }
                } catch (IOException e) {
                }
                ArrayList result = this$0.weatherData;
                boolean celsius = this$0.useCelsius;
                WeatherAdapter adapter = this$0.weatherAdapter;
                adapter.getClass();
                Intrinsics.checkNotNullParameter(result, "weatherData");
                // The unit flag is set before the items are replaced, so rows drawn afterwards use
                // the current unit.
                adapter.celsius = celsius;
                ArrayList arrayList = adapter.items;
                // The adapter's list is cleared and refilled with the fragment's data, so it ends
                // up matching that data rather than being appended to.
                arrayList.clear();
                arrayList.addAll(result);
                adapter.c();
                return;
            }
            case 18: {
                // Sends a notification's current state to the watch side as a local broadcast,
                // then tells the listener which notification id changed.
                NotificationItem this$0 = (NotificationItem) first;
                Context context = (Context) second;
                Function1 onStateChanged = (Function1) third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(onStateChanged, "$listener");
                ArrayList arrayList2 = NotificationListener.activeNotifications;
                int notificationId = this$0.notificationId;
                // An item counts as dismissed when its id is no longer among the active
                // notifications, so the flag is recomputed on every run.
                this$0.dismissed = !arrayList2.contains(notificationId);
                Intent intent = new Intent("ESP");
                intent.putExtra("EXTRA_NOTIFICATION_ID_INT", notificationId);
                intent.putExtra("EXTRA_PACKAGE", this$0.packageName);
                intent.putExtra("EXTRA_APP_NAME", this$0.appName);
                intent.putExtra("EXTRA_TITLE", this$0.title);
                intent.putExtra("EXTRA_BODY", this$0.body);
                intent.putExtra("EXTRA_ICON", this$0.icon);
                intent.putExtra("EXTRA_NOTIFICATION_DISMISSED", this$0.dismissed);
                intent.putExtra("EXTRA_TIMESTAMP_LONG", this$0.timestamp);
                // One show flag fills both EXTRA_SHOW and EXTRA_IGNORE_DND.
                boolean z = this$0.show;
                intent.putExtra("EXTRA_SHOW", z);
                intent.putExtra("EXTRA_IGNORE_DND", z);
                LocalBroadcasts.getInstance(context).send(intent);
                // The listener is called only after the broadcast has been sent, with the id boxed
                // as an Integer.
                onStateChanged.invoke(Integer.valueOf(notificationId));
                return;
            }
            case 19: {
                // Runs a callable that returns a Task and links that task to the completion source
                // through a continuation on the given executor.
                Callable callable = (Callable) first;
                Executor executor = (Executor) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                try {
                    Task task = (Task) callable.call();
                    ForwardingContinuation continuation = new ForwardingContinuation(1, taskCompletionSource);
                    task.continueWith(executor, continuation);
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                }
                return;
            }
            case 20: {
                // Handles an intent and always completes the task source with a null result
                // afterwards.
                IntentWorker this$0 = (IntentWorker) first;
                Intent intent2 = (Intent) second;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) third;
                this$0.getClass();
                try {
                    this$0.handleIntent(intent2);
                    return;
                } finally {
                    // Because this is in finally, the task completes even when handleIntent
                    // throws, and the exception still leaves run().
                    taskCompletionSource2.setResult(null);
                }
            }
            case 22: {
                // Finishes a BLE operation, resets the manager's request state and, when services
                // had already been discovered, clears the cached characteristics and discovers
                // services again.
                GattCallbackHandler this$0 = (GattCallbackHandler) first;
                BleOperation taskC = (BleOperation) second;
                BluetoothDevice gatt = (BluetoothDevice) third;
                BleManager partner = this$0.bleManager;
                partner.getClass();
                // Success is reported to the operation before the current request, queue and
                // pending operations are cleared.
                taskC.notifySuccess(gatt);
                partner.currentRequest = null;
                this$0.queue.clear();
                this$0.pendingOps = null;
                // Stale characteristic references are dropped and the static connecting flag
                // cleared before rediscovery, so none of the old handles outlive the new service
                // discovery.
                if (partner.servicesDiscovered) {
                    WearfitBleManager wearfitBleManager = this$0.manager;
                    wearfitBleManager.alertCharacteristic = null;
                    wearfitBleManager.batteryCharacteristic = null;
                    wearfitBleManager.rxCharacteristic = null;
                    wearfitBleManager.txCharacteristic = null;
                    wearfitBleManager.nameCharacteristic = null;
                    WearfitBleManager.connecting = false;
                    partner.gatt.discoverServices();
                    return;
                }
                return;
            }
            case 26: {
                ((WriteOperation) first).getClass();
                return;
            }
            case 27: {
                // Delivers an HTTP response to its callback, checking for cancellation at delivery
                // time.
                CallbackDispatcher this$0 = (CallbackDispatcher) first;
                ResultCallback responseCallback = (ResultCallback) second;
                HttpResult response = (HttpResult) third;
                ExecutorCall call = (ExecutorCall) this$0.call;
                // A call cancelled after the response arrived still reaches onFailure with an
                // IOException whose message is Canceled, and the response is never passed on.
                if (call.delegate.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, response);
                }
                return;
            }
            default: {
                // Delivers a failure to the HTTP callback together with the call it belongs to.
                CallbackDispatcher this$0 = (CallbackDispatcher) first;
                ResultCallback responseCallback = (ResultCallback) second;
                Throwable t = (Throwable) third;
                responseCallback.onFailure((ExecutorCall) this$0.call, t);
                return;
            }
        }
    }
}
