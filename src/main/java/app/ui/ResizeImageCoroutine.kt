/*
 * Resizes the image held in the shared holder by calling the "resize" function of a Python module
 * through Chaquopy, then hands the result to UI code. The holder's element is passed in as the
 * source and replaced by the returned bytes. Success continues on the main thread in
 * resizeImageRetry, and a Python error goes to resizeError and is logged.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chaquo.python.PyException
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.cyrevia.chronos.fragments.UploadFragment
import app.watchface.UploadItem
import logging.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resizeImage(
    context: Context,
    imageView: ImageView,
    progressBar: ProgressBar,
    statusView: TextView,
    versionText: TextView,
    listener: UploadProgressCallback,
    fragment: UploadFragment,
    data: UploadItem,
    aDialog: Ref.ObjectRef<Any?>){

    // The interpreter has to be started once with an Android platform before getInstance can be
    // used, and this check stops a second start.
    if (!Python.isStarted()) {
        Python.start(AndroidPlatform(context))
    }

    try {
        val py = Python.getInstance()
        val pyObj = py.getModule("resize")
        aDialog.element = pyObj.callAttr("resize",
            aDialog.element, data.size.getWidth(), UploadFragment.cropWidth, fragment.weatherCity)
            .toJava(ByteArray::class.java)
        withContext(Dispatchers.Main) {
            resizeImageRetry(context, imageView, progressBar, statusView, versionText, listener, fragment, data, aDialog)
        }
    } catch (e: PyException) {
        // The error view is updated on the main thread first, and the error is logged after that.
        withContext(Dispatchers.Main){
            resizeError(statusView, e, versionText, context, progressBar, imageView)
        }
        Logger.logError()
    }
}
