/*
 * Prepares the bundled verify image for upload. It reads the raw resource, passes the bytes to
 * DeviceDataParser.parseHeader, runs them through ImageUtils.prepare, and resizes them with the
 * Python resize module to width 360. On success, VerifyUploadTask runs on the main thread with the
 * resized bytes; a PyException instead runs ErrorStateTask there. LoadVerifyResizeCoroutine wraps
 * the function as a suspend lambda over CoroutineScope, so it can be passed as a coroutine body.
 * That wrapper ignores both its completion argument and the scope.
 */
package app.ui

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.chaquo.python.PyException
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.UploadFragment
import app.devices.DeviceDataParser
import imaging.ImageUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load the verify image asset and resize it.
 */
internal suspend fun loadVerifyResize(
    fragment: UploadFragment,
    context: Context,
    displayName: String,
    statusText: TextView,
    targetView: UploadStatusListener,
    progressBar: ProgressBar
) {
    val verifyStream = fragment.resources
        .openRawResource(R.raw.verify)
    val verifyBytes = Ref.ObjectRef<ByteArray>()
    verifyBytes.element = verifyStream.readBytes()
    verifyStream.close()
    // The parseHeader result is not kept; the bytes go on to resizing unchanged.
    DeviceDataParser.parseHeader(verifyBytes.element)

    // The Python runtime is started lazily, once per process; the isStarted check keeps a second
    // start from happening.
    if (!Python.isStarted()) {
        Python.start(AndroidPlatform(context))
    }
    // Only PyException is caught. Failures while reading the resource above, or from
    // ImageUtils.prepare, propagate to the caller.
    try {
        val module = Python.getInstance().getModule("resize")
        verifyBytes.element = ImageUtils.prepare(verifyBytes.element)
        val pyObj = module.callAttr(
            "resize",
            verifyBytes.element,
            360,
            if (UploadFragment.resizeHeight != 0) UploadFragment.resizeHeight else 240,
            displayName
        )
        verifyBytes.element = pyObj.toJava(ByteArray::class.java)

        withContext(Dispatchers.Main) {
            VerifyUploadTask(
                statusText, context, targetView, fragment, verifyBytes.element, progressBar
            ).run()
        }
    } catch (e: PyException) {
        withContext(Dispatchers.Main) {
            ErrorStateTask(progressBar, statusText, context, null).invokeSuspend(Unit)
        }
        n6.o_2.q()
    }
}

/** loadVerifyResize as the block of a launched coroutine, for the Java callers. */
class LoadVerifyResizeCoroutine(
    private val fragment: UploadFragment,
    private val context: Context,
    private val displayName: String,
    private val statusText: TextView,
    private val targetView: UploadStatusListener,
    private val progressBar: ProgressBar,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the work runs in whatever context the coroutine was launched
     * with.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadVerifyResize(fragment, context, displayName, statusText, targetView, progressBar)
    }
}
