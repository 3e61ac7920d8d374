/*
 * Gathers camera2 capture-request settings into a mutable CameraX options bundle, where set calls
 * chain, and turns them into a Config when build() is called.
 */
package requestoptions;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

/**
 * Collects capture-request settings as CameraX options, each under the key's name with the
 * camera2 capture-request prefix.
 */
public class OptionsBuilder {
    public static final String CAPTURE_REQUEST_ID_STEM = "camera2.captureRequest.option.";

    public final int kind;
    public final MutableOptionsBundle bundle = MutableOptionsBundle.create();

    public OptionsBuilder(int kind) {
        this.kind = kind;
    }

    public static Config.Option<Object> optionFor(CaptureRequest.Key<?> key) {
        // The option id is the stem plus the key name, such as
        // "camera2.captureRequest.option.android.control.aeMode", and the camera2 key itself is
        // kept as the option's token.
        return Config.Option.create(CAPTURE_REQUEST_ID_STEM + key.getName(), Object.class, key);
    }

    public <T> OptionsBuilder set(CaptureRequest.Key<T> key, T value) {
        bundle.insertOption(optionFor(key), value);
        return this;
    }

    public Config build() {
        return OptionsBundle.from(bundle);
    }
}
