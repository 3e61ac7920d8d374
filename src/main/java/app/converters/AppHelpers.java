/*
 * Groups several small callback implementations that share one class, and each entry point stands
 * alone. Static helpers read app-wide objects held in other classes (preferences, the apps list
 * view, service and app state, Bluetooth listeners) and fail fast when those have not been set
 * yet. The instance methods cover other jobs: closing and buffering a network response body,
 * registering one encoder per report model type, building a view model, logging profile installer
 * results, and turning a failed Play services task into an IOException. The five static instances
 * let callers share one object instead of allocating one per use.
 */
package app.converters;

import android.content.SharedPreferences;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.v3_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.AppsFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.MainApplication;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.Registrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import flags.FlagSupplier;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import report.Event;
import report.EventApplication;
import report.EventDevice;
import report.EventLog;
import report.Execution;
import report.ExecutionSignal;
import report.ExecutionThread;
import report.OperatingSystem;
import report.Report;
import report.Session;
import report.SessionUser;
import report.StackFrame;

import df.DeviceListener;
public final class AppHelpers implements BodyConverter, components.ComponentCreator, androidx.lifecycle.b1_2, FlagSupplier, profiling.InstallerCallback, prefs.EventSink, functional.Mapping, Continuation {
    /**
     * Mutable shared slot, public and non-final, so it can be replaced from anywhere and may be
     * null.
     */
    public static AppHelpers current;

    /**
     * Stateless shared instances; any of them behaves the same as a new AppHelpers().
     */
    public static final AppHelpers callbackA = new AppHelpers();

    public static final AppHelpers callbackB = new AppHelpers();

    public static final AppHelpers callbackC = new AppHelpers();

    public static final AppHelpers callbackE = new AppHelpers();

    public static final AppHelpers callbackF = new AppHelpers();

    public AppHelpers() {}

    /**
     * Adds to the shared static listener collection in ListenerStore, so registration lasts beyond
     * any one caller. A null listener throws NullPointerException before the collection is
     * touched.
     */
    public static void addListener(events.BluetoothEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        callbackstore.ListenerStore.listeners.add(listener);
    }

    /**
     * Reads the view that AppsFragment stores in a static field, so it only works after that
     * fragment has set the field. If the field is still null, a Kotlin
     * UninitializedPropertyAccessException is thrown instead of returning null.
     */
    public static RecyclerView getAppsRecycler() {
        RecyclerView view = AppsFragment.recyclerApps;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appsRecycler");
            // Never reached, because the call above always throws; it only closes the branch.
            throw null;
        }
        return view;
    }

    public static state.ServiceState getServiceState() {
        // Returns the current static value with no null check, so callers may get null before the
        // service sets it.
        return ForegroundService.watchState;
    }

    /**
     * Builds a new Path on each call with one straight segment. For example, (0, 0, 10, 5) gives a
     * line from the origin to x=10, y=5 and no closing edge.
     */
    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static app.state.StateHolder getStateHolder() {
        return appstate.AppState.stateHolder;
    }

    /**
     * Returns MainApplication.appPrefs, a different store from getSharedPreferences, which returns
     * defaultPrefs. It throws if the application has not set the field yet.
     */
    public static SharedPreferences getSetPreferences() {
        SharedPreferences prefs = MainApplication.appPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
            throw null;
        }
        return prefs;
    }

    /**
     * Same null guard as getSetPreferences, but for the defaultPrefs field.
     */
    public static SharedPreferences getSharedPreferences() {
        SharedPreferences prefs = MainApplication.defaultPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPrefs");
            throw null;
        }
        return prefs;
    }

    /**
     * Returns true only if a matching listener was present and removed, and false otherwise.
     */
    public static boolean removeListener(events.BluetoothEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return callbackstore.ListenerStore.listeners.remove(listener);
    }

    @Override
    public Object apply(Object obj) {
        // A null list maps to null, and an empty list maps to a new empty ArrayList sized to the
        // input.
        List list = (List) obj;
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            return arrayList;
        }
        com.google.android.gms.internal.firebase_auth_api.a_2.v(it.next());
        throw null;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // The preference must be a ListPreference or the cast throws. When no entry is selected,
        // getEntry is null or empty and the summary becomes the localized not_set string;
        // otherwise the selected entry's label is shown.
        ListPreference listPreference = (ListPreference) preference;
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
    }

    /**
     * The setup must be a JsonEncoderBuilder or the cast throws ClassCastException. Each of the 22
     * report model types is registered twice, under its interface and under its Impl class, to the
     * same singleton encoder. A value is therefore encoded identically whether it is looked up by
     * declared type or by runtime class. A new model type needs both registrations.
     */
    public void registerEncoders(encoding.EncoderSetup setup) {
        report.ReportEncoder reportEncoder = report.ReportEncoder.INSTANCE;
        jsonencoding.JsonEncoderBuilder builder = (jsonencoding.JsonEncoderBuilder) setup;
        builder.registerEncoder(Report.class, reportEncoder);
        builder.registerEncoder(report.ReportImpl.class, reportEncoder);
        Class<Session> sessionClass = Session.class;
        report.SessionEncoder sessionEncoder = report.SessionEncoder.INSTANCE;
        builder.registerEncoder(sessionClass, sessionEncoder);
        builder.registerEncoder(report.SessionImpl.class, sessionEncoder);
        Class<report.SessionApplication> sessionApplicationClass = report.SessionApplication.class;
        report.SessionApplicationEncoder sessionApplicationEncoder = report.SessionApplicationEncoder.INSTANCE;
        builder.registerEncoder(sessionApplicationClass, sessionApplicationEncoder);
        builder.registerEncoder(report.SessionApplicationImpl.class, sessionApplicationEncoder);
        Class<report.Organization> organizationClass = report.Organization.class;
        report.OrganizationEncoder organizationEncoder = report.OrganizationEncoder.INSTANCE;
        builder.registerEncoder(organizationClass, organizationEncoder);
        builder.registerEncoder(report.OrganizationImpl.class, organizationEncoder);
        Class<SessionUser> sessionUserClass = SessionUser.class;
        report.SessionUserEncoder sessionUserEncoder = report.SessionUserEncoder.INSTANCE;
        builder.registerEncoder(sessionUserClass, sessionUserEncoder);
        builder.registerEncoder(report.SessionUserImpl.class, sessionUserEncoder);
        Class<OperatingSystem> operatingSystemClass = OperatingSystem.class;
        report.OperatingSystemEncoder operatingSystemEncoder = report.OperatingSystemEncoder.INSTANCE;
        builder.registerEncoder(operatingSystemClass, operatingSystemEncoder);
        builder.registerEncoder(report.OperatingSystemImpl.class, operatingSystemEncoder);
        Class<report.SessionDevice> sessionDeviceClass = report.SessionDevice.class;
        report.SessionDeviceEncoder sessionDeviceEncoder = report.SessionDeviceEncoder.INSTANCE;
        builder.registerEncoder(sessionDeviceClass, sessionDeviceEncoder);
        builder.registerEncoder(report.SessionDeviceImpl.class, sessionDeviceEncoder);
        Class<Event> eventClass = Event.class;
        report.EventEncoder eventEncoder = report.EventEncoder.INSTANCE;
        builder.registerEncoder(eventClass, eventEncoder);
        builder.registerEncoder(report.EventImpl.class, eventEncoder);
        Class<EventApplication> eventApplicationClass = EventApplication.class;
        report.EventApplicationEncoder eventApplicationEncoder = report.EventApplicationEncoder.INSTANCE;
        builder.registerEncoder(eventApplicationClass, eventApplicationEncoder);
        builder.registerEncoder(report.EventApplicationImpl.class, eventApplicationEncoder);
        Class<Execution> executionClass = Execution.class;
        report.ExecutionEncoder executionEncoder = report.ExecutionEncoder.INSTANCE;
        builder.registerEncoder(executionClass, executionEncoder);
        builder.registerEncoder(report.ExecutionImpl.class, executionEncoder);
        Class<ExecutionThread> executionThreadClass = ExecutionThread.class;
        report.ExecutionThreadEncoder executionThreadEncoder = report.ExecutionThreadEncoder.INSTANCE;
        builder.registerEncoder(executionThreadClass, executionThreadEncoder);
        builder.registerEncoder(report.ExecutionThreadImpl.class, executionThreadEncoder);
        Class<StackFrame> stackFrameClass = StackFrame.class;
        report.StackFrameEncoder stackFrameEncoder = report.StackFrameEncoder.INSTANCE;
        builder.registerEncoder(stackFrameClass, stackFrameEncoder);
        builder.registerEncoder(report.StackFrameImpl.class, stackFrameEncoder);
        Class<report.ExecutionException> executionExceptionClass = report.ExecutionException.class;
        report.ExecutionExceptionEncoder executionExceptionEncoder = report.ExecutionExceptionEncoder.INSTANCE;
        builder.registerEncoder(executionExceptionClass, executionExceptionEncoder);
        builder.registerEncoder(report.ExecutionExceptionImpl.class, executionExceptionEncoder);
        Class<report.ExitInfo> exitInfoClass = report.ExitInfo.class;
        report.ExitInfoEncoder exitInfoEncoder = report.ExitInfoEncoder.INSTANCE;
        builder.registerEncoder(exitInfoClass, exitInfoEncoder);
        builder.registerEncoder(report.ExitInfoImpl.class, exitInfoEncoder);
        Class<report.BuildIdMapping> buildIdMappingClass = report.BuildIdMapping.class;
        report.BuildIdMappingEncoder buildIdMappingEncoder = report.BuildIdMappingEncoder.INSTANCE;
        builder.registerEncoder(buildIdMappingClass, buildIdMappingEncoder);
        builder.registerEncoder(report.BuildIdMappingImpl.class, buildIdMappingEncoder);
        Class<ExecutionSignal> executionSignalClass = ExecutionSignal.class;
        report.ExecutionSignalEncoder executionSignalEncoder = report.ExecutionSignalEncoder.INSTANCE;
        builder.registerEncoder(executionSignalClass, executionSignalEncoder);
        builder.registerEncoder(report.ExecutionSignalImpl.class, executionSignalEncoder);
        Class<report.BinaryImage> binaryImageClass = report.BinaryImage.class;
        report.BinaryImageEncoder binaryImageEncoder = report.BinaryImageEncoder.INSTANCE;
        builder.registerEncoder(binaryImageClass, binaryImageEncoder);
        builder.registerEncoder(report.BinaryImageImpl.class, binaryImageEncoder);
        Class<report.CustomAttribute> customAttributeClass = report.CustomAttribute.class;
        report.CustomAttributeEncoder customAttributeEncoder = report.CustomAttributeEncoder.INSTANCE;
        builder.registerEncoder(customAttributeClass, customAttributeEncoder);
        builder.registerEncoder(report.CustomAttributeImpl.class, customAttributeEncoder);
        Class<EventDevice> eventDeviceClass = EventDevice.class;
        report.EventDeviceEncoder eventDeviceEncoder = report.EventDeviceEncoder.INSTANCE;
        builder.registerEncoder(eventDeviceClass, eventDeviceEncoder);
        builder.registerEncoder(report.EventDeviceImpl.class, eventDeviceEncoder);
        Class<EventLog> eventLogClass = EventLog.class;
        report.EventLogEncoder eventLogEncoder = report.EventLogEncoder.INSTANCE;
        builder.registerEncoder(eventLogClass, eventLogEncoder);
        builder.registerEncoder(report.EventLogImpl.class, eventLogEncoder);
        Class<report.FilesPayload> filesPayloadClass = report.FilesPayload.class;
        report.FilesPayloadEncoder filesPayloadEncoder = report.FilesPayloadEncoder.INSTANCE;
        builder.registerEncoder(filesPayloadClass, filesPayloadEncoder);
        builder.registerEncoder(report.FilesPayloadImpl.class, filesPayloadEncoder);
        Class<report.PayloadFile> payloadFileClass = report.PayloadFile.class;
        report.PayloadFileEncoder payloadFileEncoder = report.PayloadFileEncoder.INSTANCE;
        builder.registerEncoder(payloadFileClass, payloadFileEncoder);
        builder.registerEncoder(report.PayloadFileImpl.class, payloadFileEncoder);
    }

    @Override
    public androidx.lifecycle.z0_2 e(Class modelClass) {
        return new fragmentstate.FragmentStateViewModel(true);
    }

    @Override
    public Object convert(Object value) {
        // The value must be a ResponseBody. The body is closed in finally after bufferBody returns
        // or throws, so the response is released on both paths, and the returned object cannot
        // rely on reading the body later.
        ResponseBody body = (ResponseBody) value;
        try {
            return DeviceListener.bufferBody(body);
        } finally {
            body.close();
        }
    }

    @Override
    public Object create(v3_2 container) {
        // Delegates to a static factory on Registrar and passes the container through unchanged.
        return Registrar._lambda$getComponents$0$Registrar(container);
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6 to 8 are failures that carry the causing exception
        if (code != 6 && code != 7 && code != 8) {
            // With code 7 the message is RESULT_IO_EXCEPTION and data goes to Log.e as the cause.
            // In that branch data must be a Throwable or null, or the cast throws.
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
    }

    @Override
    public androidx.lifecycle.z0_2 m(Class modelClass, viewmodel.ViewModelExtras extras) {
        // Drops the extras and answers exactly as e does.
        return e(modelClass);
    }

    @Override
    public androidx.lifecycle.z0_2 r(reflection.TypeReference modelType, viewmodel.ViewModelExtras extras) {
        // Hands this factory, the type and the extras to ViewModelCreation, which picks the path.
        return vmcreation.ViewModelCreation.create(this, modelType, extras);
    }

    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Level 3 is Log.DEBUG, so the detail is built only when debug logging is enabled for the
        // Rpc tag.
        if (Log.isLoggable("Rpc", 3)) {
            String error = String.valueOf(task.getException());
            int length = error.length();
            // The extra 22 in the capacity is the length of the prefix. A null task exception is
            // written as the text null.
            Log.d("Rpc", new StringBuilder(length + 22).append("Error making request: ").append(error).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public Object get() {
        List defaults = flags.FlagDefaults.values;
        // Returns what zzqe.zzb() gives; the list read on the line above is not used.
        return zzqe.zzb();
    }

    /**
     * Accepts an argument and ignores it; the object is identical to one from the no-argument
     * constructor.
     */
    public AppHelpers(Object ignored) {}
}
