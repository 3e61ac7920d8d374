package app.backendimpl;

import android.os.Build;

import app.backends.DeliveryBackend;
import app.transportevents.EventRecord;

/** The default backend: it adds the device's details to each event before it is stored. */
public final class DefaultBackend implements DeliveryBackend {
    public EventRecord decorate(EventRecord event) {
        event.metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        event.metadata.put("model", String.valueOf(Build.MODEL));
        event.metadata.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        return event;
    }
}
