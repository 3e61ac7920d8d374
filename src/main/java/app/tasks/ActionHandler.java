/*
 * Runs one of many small callback behaviours, chosen by id, against a target object given at
 * construction. The branches do several jobs: POST gzip-compressed JSON and read back a wait time,
 * run event-store transactions, apply scanned pairing text to the shared watch state, react to
 * camera permissions, Bluetooth values and toggles, attach result completers to camera work, and
 * pass input-method content to a view. Each interface method casts target to the type its branch
 * expects, so id, target type and method must match or a ClassCastException follows. Branches
 * write into target objects, preferences or ForegroundService.watchState rather than into this
 * instance.
 */
package app.tasks;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrevia.chronos.SetupActivity;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.fragments.CameraFragment;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function2;

import camera.CameraController;

public final class ActionHandler implements futures.CompleterAttacher, arch.Mapper, ime.CommitContentListener,
        actions.Action, callbacks.ResultCallback, toggles.ToggleListener, sync.GuardedTask,
        ble.DeviceValueCallback {
    // Selects which of the shared callback behaviours this instance runs.
    public final int id;
    /**
     * The object that branches cast and act on; its required type depends on both id and the
     * interface method called.
     */
    public final Object target;

    public ActionHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        // Ignores id: any instance used as a plain action treats target as an ActionHost.
        base.ActionHost host = (base.ActionHost) this.target;
        host.performAction();
    }

    @Override
    public final Object apply(Object input) {
        try {
            switch (id) {
                case 10: {
                    Context context = (Context) target;
                    core.CameraSystem cameraSystem = (core.CameraSystem) input;
                    lifecycle.CameraProvider provider = lifecycle.CameraProvider.INSTANCE;
                    provider.system = cameraSystem;
                    contexts.ContextUtil.attach(context);
                    return provider;
                }
                default: {
                    transport.TransportBackend backend = (transport.TransportBackend) target;
                    transport.TransportRequest request = (transport.TransportRequest) input;
                    URL url = request.url;
                    String tag = util.LogUtil.tag("CctTransportBackend");
                    // Level 4 is Log.INFO, so the URL is only logged when info logging is enabled
                    // for the tag.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. Instead, 301, 302 and 307 are returned
                    // below with their Location header as the response URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // The body is sent as gzip-compressed JSON, and gzip replies are accepted and
                    // unwrapped further down.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is only added when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Both streams close at the end of this block, which finishes the gzip data
                    // before getResponseCode is called.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        util.LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new transport.TransportResponse(500, null, 0L);
                    } catch (encoders.EncodeException | IOException e) {
                        util.LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new transport.TransportResponse(400, null, 0L);
                    }
                    // Failures from here on, such as getResponseCode throwing, are not mapped to a
                    // status and leave through the outer catch.
                    int responseCode = connection.getResponseCode();
                    Integer code = responseCode;
                    String statusTag = util.LogUtil.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", code));
                    }
                    util.LogUtil.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend",
                            "Content-Type: %s");
                    util.LogUtil.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                            "Content-Encoding: %s");
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new transport.TransportResponse(responseCode, new URL(location), 0L);
                    } else if (responseCode != 200) {
                        return new transport.TransportResponse(responseCode, null, 0L);
                    } else {
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The wait time is parsed from the body. For example, a 200 whose body
                            // yields 60000 gives a response of status 200, no URL and 60000.
                            long nextRequestWaitMillis = responses.RateLimitResponse
                                    .parse(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                            return new transport.TransportResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked IOException included, is rethrown unchanged rather than
            // wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object execute() {
        switch (id) {
            case 23: {
                eventstore.SqlEventStore eventStore = (eventstore.SqlEventStore) (eventstore.PersistentStore) target;
                // The cutoff is the current time minus the configured cleanup age. For example,
                // now 1,000,000 and age 600,000 give 400,000, which is passed to the callback; the
                // callback's Integer result is returned.
                long cutoff = ((clocks.TimeSource) eventStore.clock).now() - eventStore.config.cleanupAge;
                return ((Integer) eventStore.runInTransaction(new StoreCallback(eventStore, cutoff, 1))).intValue();
            }
            case 24: {
                eventstore.SqlEventStore eventStore = (eventstore.SqlEventStore) ((scheduling.UploadJob) target).store;
                eventStore.runInTransaction(new eventstore.StoreOperation(eventStore, 0));
                return null;
            }
            case 25: {
                eventstore.SqlEventStore eventStore = (eventstore.SqlEventStore) (eventstore.MetricsStore) target;
                // The query reads three columns from log_event_dropped. The empty map and row
                // reader go to the callback, and the transaction's result is cast to UsageMetrics.
                readers.RowReader rowReader = new readers.RowReader(8);
                HashMap map = new HashMap<>();
                return (metrics.UsageMetrics) eventStore.runInTransaction(new QueryCallback(eventStore,
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", map, rowReader));
            }
            default: {
                scheduling.Rescheduler rescheduler = (scheduling.Rescheduler) target;
                eventstore.SqlEventStore eventStore = (eventstore.SqlEventStore) rescheduler.store;
                // Each target returned by the store query is scheduled again with arguments 1 and
                // false. An empty result schedules nothing.
                for (runtime.TransportTarget transportTarget : (Iterable<runtime.TransportTarget>) eventStore
                        .runInTransaction(new functions.StoreQuery(12))) {
                    ((scheduling.WorkScheduler) rescheduler.scheduler).schedule(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void onResult(Object result) {
        switch (id) {
            case 14: {
                SetupActivity activity = (SetupActivity) target;
                scanner.ScanText scanText = (scanner.ScanText) result;
                String contents = scanText.contents;
                // A scan with no text is only logged, so nothing is saved and no service restarts.
                if (contents == null) {
                    Object[] args = new Object[0];
                    logging.DebugLog.log(args);
                } else {
                    Object[] args = new Object[0];
                    logging.DebugLog.log(args);
                    logging.DebugLog.log();
                    // The scanned text is either JSON with Mac and Name fields or a bare address.
                    Pattern macPattern = Pattern.compile("\"Mac\":\"(.*?)\"");
                    Pattern namePattern = Pattern.compile("\"Name\":\"(.*?)\"");
                    Matcher macMatcher = macPattern.matcher(contents);
                    Matcher nameMatcher = namePattern.matcher(contents);
                    String address;
                    Object current;
                    // Both patterns must match to take the JSON path; if only one matches, the
                    // whole text is normalized as a bare address. Each find takes the first
                    // occurrence, so {"Mac":"AA:BB","Name":"W1"} yields mac AA:BB and name W1.
                    if (macMatcher.find() && nameMatcher.find()) {
                        String mac = macMatcher.group(1);
                        // A missing Mac group becomes an empty string before normalizing. A null
                        // from normalize means the address is rejected.
                        address = formatting.MacFormatter.normalize(mac == null ? "" : mac);
                        String name = nameMatcher.group(1);
                        logging.DebugLog.log();
                        logging.DebugLog.log();
                        state.ServiceState holder = ForegroundService.watchState;
                        app.watchface.WatchConfig watch = (app.watchface.WatchConfig) holder.value;
                        // The watch type changes on the shared state before the address is
                        // checked, so it stays changed even when the method then returns without
                        // saving.
                        watch.type = name;
                        if (address == null) {
                            return;
                        }
                        // The address and the name are saved together, and only after the address
                        // is accepted.
                        prefs.PrefStore.get().edit().putString("pref_remote_mac_address", address)
                                .putString("watch_name", name).apply();
                        current = holder.value;
                    } else {
                        address = formatting.MacFormatter.normalize(contents);
                        if (address == null) {
                            logging.DebugLog.log();
                            return;
                        }
                        "MAC Address: ".concat(address);
                        logging.DebugLog.log();
                        prefs.PrefStore.get().edit().putString("pref_remote_mac_address", address).apply();
                        current = ForegroundService.watchState.value;
                    }
                    // Both parse paths end by storing the normalized address in the shared watch
                    // state and restarting the foreground service.
                    app.watchface.WatchConfig info = (app.watchface.WatchConfig) current;
                    info.text = address;
                    activity.restartForegroundService(activity);
                }
                return;
            }
            case 18: {
                CameraFragment fragment = (CameraFragment) target;
                Map map = (Map) result;
                // Only permissions listed in CameraFragment.REQUIRED_PERMISSIONS count, and any of them
                // being denied blocks the camera. An empty result map leaves granted true, so the
                // camera starts.
                boolean granted = true;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    if (collections.ArrayUtil.contains(CameraFragment.REQUIRED_PERMISSIONS, key)
                            && !(Boolean) entry.getValue()) {
                        granted = false;
                    }
                }
                if (!granted) {
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(), "Permission request denied", 0).show();
                } else {
                    fragment.startCamera();
                }
                return;
            }
            default: {
                // Parses the scan the same way as the setup branch. Here saving also sets
                // service_disabled to false, and the fragment's name and version views are
                // updated.
                WatchFragment fragment = (WatchFragment) target;
                scanner.ScanText scanText = (scanner.ScanText) result;
                String contents = scanText.contents;
                if (contents == null) {
                    Object[] args = new Object[0];
                    logging.DebugLog.log(args);
                } else {
                    Object[] args = new Object[0];
                    logging.DebugLog.log(args);
                    logging.DebugLog.log();
                    Pattern macPattern = Pattern.compile("\"Mac\":\"(.*?)\"");
                    Pattern namePattern = Pattern.compile("\"Name\":\"(.*?)\"");
                    Matcher macMatcher = macPattern.matcher(contents);
                    Matcher nameMatcher = namePattern.matcher(contents);
                    boolean found = macMatcher.find();
                    TextView view = null;
                    Object current;
                    StringBuilder builder;
                    if (found && nameMatcher.find()) {
                        String mac = macMatcher.group(1);
                        String address = formatting.MacFormatter.normalize(mac);
                        String name = nameMatcher.group(1);
                        logging.DebugLog.log();
                        logging.DebugLog.log();
                        state.ServiceState holder = ForegroundService.watchState;
                        app.watchface.WatchConfig watch = (app.watchface.WatchConfig) holder.value;
                        watch.type = name;
                        if (address == null) {
                            return;
                        }
                        prefs.PrefStore.get().edit().putString("pref_remote_mac_address", address)
                                .putString("watch_name", name).putBoolean("service_disabled", false).apply();
                        current = holder.value;
                        app.watchface.WatchConfig info = (app.watchface.WatchConfig) current;
                        info.text = address;
                        com.cyrevia.chronos.databinding.FragmentWatchBinding binding = fragment.binding;
                        TextView nameView;
                        // The binding can be null, so each view lookup is guarded, and a null
                        // binding simply skips that UI update.
                        if (binding != null) {
                            nameView = binding.watchName;
                        } else {
                            nameView = null;
                        }
                        if (nameView != null) {
                            nameView.setText(name);
                        }
                        com.cyrevia.chronos.databinding.FragmentWatchBinding addressBinding = fragment.binding;
                        if (addressBinding != null) {
                            view = addressBinding.watchVersion;
                        }
                        // The version view shows the device model followed by the address in
                        // parentheses; for example, model M1 and address A give "M1 (A)".
                        if (view != null) {
                            builder = new StringBuilder();
                            builder.append(ForegroundService.deviceModel);
                            builder.append(" (");
                            view.setText(builder.append(((app.watchface.WatchConfig) current).text).append(')').toString());
                        }
                    } else {
                        // A text that is not JSON with both fields is treated as the address
                        // itself, and a rejected address returns before anything is saved.
                        String address = formatting.MacFormatter.normalize(contents);
                        if (address == null) {
                            logging.DebugLog.log();
                            return;
                        }
                        "MAC Address: ".concat(address);
                        logging.DebugLog.log();
                        prefs.PrefStore.get().edit().putString("pref_remote_mac_address", address)
                                .putBoolean("service_disabled", false).apply();
                        state.ServiceState holder = ForegroundService.watchState;
                        app.watchface.WatchConfig watch = (app.watchface.WatchConfig) holder.value;
                        watch.text = address;
                        com.cyrevia.chronos.databinding.FragmentWatchBinding binding = fragment.binding;
                        if (binding != null) {
                            view = binding.watchVersion;
                        }
                        if (view != null) {
                            builder = new StringBuilder();
                            builder.append(ForegroundService.deviceModel);
                            builder.append(" (");
                            current = holder.value;
                            view.setText(builder.append(((app.watchface.WatchConfig) current).text).append(')').toString());
                        }
                    }
                    // The service restarts on either path once an accepted address is saved.
                    // Rejected addresses and null scans return before this point.
                    fragment.restartService(fragment.X());
                }
                return;
            }
        }
    }

    @Override
    public final void onValue(BluetoothDevice device, int value) {
        switch (id) {
            case 15: {
                Function2 callback = (Function2) target;
                app.watchface.EventType type = app.watchface.EventType.EVENT_RSSI;
                // String.valueOf turns a null device name into the text "null" instead of
                // throwing.
                String name = String.valueOf(device.getName());
                app.events.EventDispatcher.post(new app.watchface.WatchEvent(type, false, value, name, null));
                callback.invoke(Boolean.FALSE, 0);
                Object[] args = new Object[0];
                logging.DebugLog.log(args);
                return;
            }
            default: {
                refs.IntHolder mtu = (refs.IntHolder) target;
                app.watchface.EventType type = app.watchface.EventType.EVENT_MTU_RECEIVED;
                int size = mtu.value;
                app.events.EventDispatcher.post(new app.watchface.WatchEvent(type, false, size, "MTU", null));
                return;
            }
        }
    }

    @Override
    public final Object attach(app.completion.ResultCompleter completer) {
        switch (id) {
            case 0: {
                CameraController controller = (CameraController) this.target;
                tasks.CompleterTask task = new tasks.CompleterTask(2, controller, completer);
                // The completer is passed to a task run on the controller's executor, so it
                // completes from that executor.
                controller.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 1: {
                AePreCaptureStage stage = (AePreCaptureStage) this.target;
                FocusMeteringController focus = stage.session.focusMetering;
                // When focus metering is inactive, the completer fails with a cancellation
                // exception and no request is sent. precaptureStarted is still set afterwards in
                // either case.
                if (!focus.active) {
                    completer.setException(new core.CancelledException("Camera is not active."));
                } else {
                    captureconfig.CaptureRequestBuilder builder = new captureconfig.CaptureRequestBuilder();
                    builder.templateType = focus.template;
                    builder.useRepeatingSurface = true;
                    requestoptions.OptionsBuilder options = new requestoptions.OptionsBuilder(0);
                    // A single request on the repeating surface sets the AE precapture trigger to
                    // 1, CONTROL_AE_PRECAPTURE_TRIGGER_START, and the attached capture callback
                    // completes the completer.
                    options.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    builder.addOptions(options.build());
                    builder.addCallback(new CompleterCaptureCallback(completer, 1));
                    focus.cameraController.submitCaptureRequests(Collections.singletonList(builder.build()));
                }
                stage.controller.precaptureStarted = true;
                return "AePreCapture";
            }
            // This case, cases 5 and 7, and the default only store the completer on the target;
            // completing it is left to the target's own code.
            case 2:
                ((ResultWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 3:
                ((TorchTask) this.target).cameraController.torchControl.enableTorch(completer, true);
                return "TorchOn";
            case 5: {
                quirks.RepeatingRequestWaiter waiter = (quirks.RepeatingRequestWaiter) this.target;
                waiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
            }
            case 6: {
                concurrent.PendingResult future = (concurrent.PendingResult) this.target;
                // Forwards the pending result to the completer on a direct executor; the false
                // argument is passed through to propagate.
                futureops.FutureOps.propagate(false, future, completer, executors.FutureUtil.direct());
                return "nonCancellationPropagating[" + future + "]";
            }
            case 7: {
                processing.SettableResult settable = (processing.SettableResult) this.target;
                settable.completer = completer;
                return "SettableFuture hashCode: " + settable.hashCode();
            }
            default:
                ((processing.OutputSurface) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public final void onToggled(boolean enabled) {
        switch (id) {
            case 17: {
                BackupFragment fragment = (BackupFragment) target;
                prefs.PrefStore.get().edit().putBoolean("auto_backup", enabled).apply();
                BackupFragment.setAutoBackup(fragment.X(), enabled);
                return;
            }
            case 19: {
                kotlin.jvm.internal.Ref.BooleanRef flag = (kotlin.jvm.internal.Ref.BooleanRef) target;
                flag.element = enabled;
                return;
            }
            default: {
                View view = (ConstraintLayout) target;
                // 0 is View.VISIBLE and 8 is View.GONE, so a disabled toggle removes the layout
                // from the layout pass.
                view.setVisibility(enabled ? 0 : 8);
                return;
            }
        }
    }

    /**
     * Handles rich content committed by an input method. On API 25 and later, when flag bit 1 asks
     * for read permission, permission is requested first; if that throws, the method returns false
     * without inserting anything.
     */
    public final boolean onCommitContent(inputcontent.InputContent content, int flags, Bundle extras) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = true;
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((contentimpl.InputContentSource) content.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable) ((contentimpl.InputContentSource) content.impl).getInfo();
            // A non-null extras bundle is copied before the content info is added, so the caller's
            // Bundle is not modified; a null one is replaced by a new Bundle.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        contentimpl.InputContentSource source;
        // The clip pairs the content's description with a single item holding its content URI; the
        // link URI and extras are set on the builder afterwards.
        ClipData data = new ClipData(((contentimpl.InputContentSource) content.impl).getDescription(),
                new ClipData.Item((source = (contentimpl.InputContentSource) content.impl).getContentUri()));
        contentinfo.ContentBuilder builder = new contentinfo.ContentBuilder(data, 2);
        Uri uri = source.getLinkUri();
        Object builderImpl = builder.impl;
        views.ContentBuilderImpl impl = (views.ContentBuilderImpl) builderImpl;
        impl.setLinkUri(uri);
        impl.setExtras(extras);
        // Returns true only when performReceive returns null, meaning the view consumed all the
        // content. Any leftover content yields false.
        if (views.ViewContent.performReceive(view, ((views.ContentBuilderImpl) builderImpl).build()) == null) {
            return handled;
        }
        return false;
    }

    // Lets checked exceptions pass through a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
