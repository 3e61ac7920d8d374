/*
 * Static pass-throughs to camera2: reading which output formats a private-format input can
 * produce, and creating an InputConfiguration from width, height and format; noOp does nothing.
 */
package app.tasks;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;

public abstract class InputConfigs {
    public static int[] getValidOutputFormatsForInput(StreamConfigurationMap map) {
        // 34 is ImageFormat.PRIVATE
        return map.getValidOutputFormatsForInput(34);
    }

    public static void noOp() {
    }

    public static InputConfiguration createInputConfiguration(int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }
}
