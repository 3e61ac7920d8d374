package app.ui;

import android.content.Context;
import android.util.Size;
import android.view.OrientationEventListener;

import camera.CameraController;
import camera.SettingsState;
import com.cyrevia.chronos.fragments.CameraFragment;
import config.CaptureSettings;
import config.SessionInfo;
import config.SettingsEditor;
import config.StateBase;
import imaging.ImageUtils;
import orientation.OrientationUtils;

/**
 * Keeps the camera controller's target rotation and target size in step with how the device is
 * held.
 */
public final class CameraOrientationListener extends OrientationEventListener {

    public final CameraFragment cameraFragment;

    public CameraOrientationListener(CameraFragment cameraFragment, Context context) {
        super(context);
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, for example when the device lies
        // flat. Such readings are ignored.
        if (orientation != -1) {
            boolean changed = true;
            int rotation;
            // Map the device angle to a surface rotation value
            if (45 <= orientation && orientation < 135) {
                rotation = 3;
            } else if (135 <= orientation && orientation < 225) {
                rotation = 2;
            } else if (225 <= orientation && orientation < 315) {
                rotation = 1;
            } else {
                rotation = 0;
            }
            CameraController controller = this.cameraFragment.controller;
            if (controller != null) {
                // Read before any update, so the preview size can later be turned by the
                // difference from this value.
                int oldRotation = ((CaptureSettings) controller.activeSettings).getInt(0);
                int currentRotation = ((CaptureSettings) controller.activeSettings).getInt(-1);
                // If the same rotation is already set, nothing is rebuilt and the preview size
                // stays as it is.
                if (currentRotation != -1 && currentRotation == rotation) {
                    changed = false;
                } else {
                    StateBase state = controller.createState(controller.currentState);
                    SettingsState settingsState = (SettingsState) state;
                    CaptureSettings settings = (CaptureSettings) settingsState.getSettings();
                    int previousRotation = settings.getInt(-1);
                    if (previousRotation == -1 || previousRotation != rotation) {
                        int kind = settingsState.kind;
                        SettingsEditor editor = settingsState.editor;
                        // Kind 0 writes only the target rotation, while every other kind also
                        // writes the app target rotation.
                        switch (kind) {
                            case 0:
                                editor.put(CaptureSettings.TARGET_ROTATION, rotation);
                                break;
                            default:
                                editor.put(CaptureSettings.TARGET_ROTATION, rotation);
                                editor.put(CaptureSettings.APP_TARGET_ROTATION, rotation);
                                break;
                        }
                    }
                    if (previousRotation != -1 && rotation != -1 && previousRotation != rotation) {
                        int previousDegrees = OrientationUtils.toDegrees(previousRotation);
                        // A quarter turn swaps the width and height of the target size
                        if (Math.abs(OrientationUtils.toDegrees(rotation) - previousDegrees) % 180 == 90) {
                            Size size = settings.getSize();
                            if (size != null) {
                                Size swapped = new Size(size.getHeight(), size.getWidth());
                                int kind = settingsState.kind;
                                SettingsEditor editor = settingsState.editor;
                                switch (kind) {
                                    case 0:
                                        editor.put(CaptureSettings.TARGET_RESOLUTION, swapped);
                                        break;
                                    default:
                                        editor.put(CaptureSettings.TARGET_RESOLUTION, swapped);
                                        break;
                                }
                            }
                        }
                    }
                    // The edited settings become current. With a session, the active settings are
                    // resolved again; without one, they are the current settings.
                    controller.currentState = settingsState.getSettings();
                    SessionInfo sessionInfo = controller.getSessionInfo();
                    controller.activeSettings = sessionInfo == null
                            ? controller.currentState
                            : controller.resolveSettings(sessionInfo.getKey(), controller.defaultState, controller.options);
                }
                // The preview is rotated by the difference from the rotation read at the start,
                // not from the rotation just replaced.
                if (changed && controller.previewSize != null) {
                    int oldDegrees = OrientationUtils.toDegrees(oldRotation);
                    controller.previewSize = ImageUtils.rotate(Math.abs(OrientationUtils.toDegrees(rotation) - oldDegrees), controller.previewSize);
                }
            }
        }
    }
}
