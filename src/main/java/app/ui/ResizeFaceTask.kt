package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.watchface.UploadItem
import com.chaquo.python.PyException
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.UploadFragment
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The block of the coroutine that resizes a downloaded face that does not fit the watch: the
 * decoded face (bts) goes through the Python "resize" module to UploadFragment.cropWidth x
 * resizeHeight, then, on the main thread, the listener is registered and the face installed.
 * A Python error shows its text in infoView and brings the icon back.
 */
class ResizeFaceTask(
    private val context: Context,
    private val icon: ImageView,
    private val progressCircle: ProgressBar,
    private val infoView: TextView,
    private val size: TextView,
    private val eventListener: UploadEventListener,
    private val fragment: UploadFragment,
    private val face: UploadItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val bts: be.o_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!Python.isStarted()) {
            Python.start(AndroidPlatform(context))
        }
        try {
            val resized = Python.getInstance().getModule("resize")
                .callAttr("resize", bts.a as ByteArray, UploadFragment.cropWidth, UploadFragment.resizeHeight, face.name)
                .toJava(ByteArray::class.java)
            bts.a = resized
            withContext(Dispatchers.Main) {
                progressCircle.visibility = View.GONE
                icon.visibility = View.VISIBLE
                size.text = context.getString(R.string.installing)
                UploadFragment.showPreviewOnly = true
                EventBus.addListener(eventListener)
                UploadFragment.installFace(fragment, context, resized)
            }
        } catch (e: PyException) {
            withContext(Dispatchers.Main) {
                progressCircle.visibility = View.GONE
                icon.visibility = View.VISIBLE
                infoView.text = e.message
            }
        }
    }
}
