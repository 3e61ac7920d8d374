package app.tasks;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** Decisions of the still-capture pipeline. */
public final class CapturePipeline {
    private CapturePipeline() {
    }

    /**
     * Flash mode 1 (on) always needs the flash and 2 (off) never; 0 (auto) needs it when the
     * result's AE state is 4 (FLASH_REQUIRED).
     */
    public static boolean isFlashRequired(TotalCaptureResult result, int flashMode) {
        switch (flashMode) {
            case 1:
                return true;
            case 0: {
                if (result == null) {
                    return false;
                }
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                return aeState != null && aeState == 4;
            }
            default:
                return false;
        }
    }
}
