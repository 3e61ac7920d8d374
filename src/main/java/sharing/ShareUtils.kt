package sharing

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.watchface.UploadItem

/**
 * Writes the face's preview image to its preview file, so that it can be shared. A face without a
 * preview image is left as it is.
 */
fun UploadItem.prepareShare(context: Context) {
    val image = preview ?: bitmap ?: return
    savePreview(context, image)
}

/**
 * A content URI other apps can read for the face's preview file, through the app's FileProvider
 * (authority "<package>.fileprovider"). Null when there is no face, no preview file, or no such
 * provider; the caller then shares the text alone.
 */
fun getShareUri(context: Context, face: UploadItem?): Uri? {
    if (face == null) {
        return null
    }
    val file = face.previewFile(context)
    if (!file.exists()) {
        return null
    }
    return try {
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    } catch (e: IllegalArgumentException) {
        null
    }
}
