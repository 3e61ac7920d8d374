/*
 * Reports the result of a CameraX image save: onImageSaved shows a short toast with the saved URI
 * and logs the same message at debug level under the "CameraFragment" tag, while onError only logs
 * the failure with its exception.
 */
package capture;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

/** Reports where a photo was saved, or why saving failed. */
public final class PhotoSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final Context context;

    public PhotoSavedCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        String message = "Photo capture succeeded: " + output.getSavedUri();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        Log.d("CameraFragment", message);
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Log.e("CameraFragment", "Photo capture failed: " + exception.getMessage(), exception);
    }
}
