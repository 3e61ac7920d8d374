/*
 * Resets ForegroundService's shared upload counters and sizes, starts a new upload from index 0,
 * then marks the upload as ongoing in UploadFragment's shared state. It also updates the caption
 * and records the start time.
 */
package app.ui

import android.content.Context
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.UploadFragment
import com.cyrevia.chronos.services.ForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerHolder

suspend fun resetUploadCoroutine(context: Context, fragment: UploadFragment) {
    withContext(Dispatchers.IO) {
        CropImageProcessor(context, null)
    }
    LoggerHolder.logger.flush()
    // These shared fields are set before startUpload is called, so the new upload reads the reset
    // values.
    ForegroundService.uploadProgress = 0
    ForegroundService.uploadIndex = -1
    ForegroundService.uploadChunkSize = 4096
    ForegroundService.uploadPacketSize = 124
    ForegroundService().startUpload(context, 0)
    UploadFragment.uploadOngoing = true
    UploadFragment.uploadState = 0
    val captionText = fragment.binding?.captionText
    captionText?.text = fragment.getString(R.string.upload_image)

    // The start time is taken after startUpload returns, not before it is called.
    UploadFragment.uploadStartTime = System.currentTimeMillis()
}
