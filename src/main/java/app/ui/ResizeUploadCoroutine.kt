/*
 * Resizes the user's chosen image and passes it to UploadFragment.sendProtoConfig on the main
 * thread. The bytes are read from the entry's file URI, then passed through ImageUtils.prepare.
 * The Python resize module then scales them to the dial resolution's width and
 * UploadFragment.resizeHeight. Unlike the verify path, no 240 fallback is applied, so a height of
 * 0 is sent to Python as it is. A PyException is shown through ErrorTextTask on the main thread.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import com.chaquo.python.PyException
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.cyrevia.chronos.fragments.UploadFragment
import app.watchface.BinaryFace
import imaging.ImageUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resizes the selected image via the Python "resize" module.
 */
internal suspend fun resizeUpload(
    context: Context,
    fragment: UploadFragment,
    imageEntry: BinaryFace,
    statusText: TextView

) {
    if (!Python.isStarted()) {
        Python.start(AndroidPlatform(context))
    }
    try {
        val imgBytes = Ref.ObjectRef<ByteArray?>()
        val module = Python.getInstance().getModule("resize")
        // imageEntry.file must be non-null. A null throws a NullPointerException, which the
        // PyException handler does not catch.
        imgBytes.element = UploadFragment.readUriBytes(
            context, imageEntry.file!!
        )
        imgBytes.element = ImageUtils.prepare(imgBytes.element!!)
        val pyObj = module.callAttr(
            "resize",
            imgBytes.element,
            fragment.dialBinder.resolution.getWidth(),
            UploadFragment.resizeHeight,
            fragment.displayName
        )
        imgBytes.element = pyObj.toJava(ByteArray::class.java)

        withContext(Dispatchers.Main) {
            // The resized bytes are handed over only after returning to the main thread, where
            // sendProtoConfig runs.
            UploadFragment.sendProtoConfig(fragment, context, imgBytes.element)
        }
    } catch (e: PyException) {
        withContext(Dispatchers.Main) {
            ErrorTextTask(statusText, e, null).invokeSuspend(Unit)
        }
        n6.o_2.q()
    }
}
