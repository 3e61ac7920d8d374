package app.requestoptions;

import android.hardware.camera2.CaptureRequest;

import requestoptions.OptionsBuilder;

/** The options builder under the name the use-case appliers call. */
public final class RequestOptionsBuilder extends OptionsBuilder {
    public RequestOptionsBuilder(int kind) {
        super(kind);
    }

    public <T> RequestOptionsBuilder setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
        set(key, value);
        return this;
    }
}
