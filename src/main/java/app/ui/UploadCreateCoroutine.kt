package app.ui

import android.content.Context
import app.devices.ByteUtils
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.UploadFragment
import com.cyrevia.chronos.services.ForegroundService
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The block that starts sending the created face (cacheDir/watchface.bin) to the watch, once the
 * watch has accepted the start command: the transfer is reset (offset 0, 512-byte chunks), the
 * decoded face becomes the service's payload, the upload starts at index 0 and the screen shows
 * create_upload with the start time taken.
 */
class UploadCreateCoroutine(
    private val context: Context,
    private val fragment: UploadFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = File(context.cacheDir, "watchface.bin").readBytes()
        ForegroundService.chunkSize = 512
        ForegroundService.offset = 0
        ForegroundService.payload = ByteUtils.decodePayload(data)
        ForegroundService.progress = 0
        ForegroundService.uploadIndex = -1
        ForegroundService().startUpload(context, 0)
        UploadFragment.uploadState = 1
        UploadFragment.uploadOngoing = true
        fragment.binding?.captionText?.text = context.getString(R.string.create_upload)
        UploadFragment.uploadStartTime = System.currentTimeMillis()
    }
}
