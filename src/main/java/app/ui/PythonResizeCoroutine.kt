/*
 * Reads the face file's bytes, decodes them, and passes them through Chaquopy to the resize
 * function of the Python "resize" module. The result goes to the fragment's upload on the main
 * dispatcher. A Python error is shown in the given TextView instead.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import app.devices.WatchUtilsKt.decodePayload
import com.chaquo.python.PyException
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.cyrevia.chronos.fragments.UploadFragment
import app.watchface.BinaryFace
import app.watchface.ComparisonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pythonResizeCoroutine(context: Context, fragment: UploadFragment, bin: BinaryFace, state: ComparisonState, view: TextView) {
    // Chaquopy must be started once before getInstance is called; the check keeps a second call
    // from starting it again.
    if(!Python.isStarted()) {
        Python.start(AndroidPlatform(context))
    }
    try {
        val py = Python.getInstance()
        val picture = py.getModule("resize")

        // bin.file must not be null; the resulting NullPointerException is not a PyException and
        // escapes the catch below.
        var converted: ByteArray? = UploadFragment.readUriBytes(context, bin.file!!)
        converted = decodePayload(converted!!)
        // The arguments are the decoded bytes, the comparison resolution's width, the shared crop
        // width and the fragment's weatherCity, and the Python return value is converted to a
        // ByteArray.
        converted = picture.callAttr("resize", converted, state.resolution.getWidth(), UploadFragment.cropWidth, fragment.weatherCity)
            .toJava(ByteArray::class.java)

        withContext(Dispatchers.Main) {
            fragment.uploadImageCoroutine(context, converted)
        }
    } catch (e: PyException) {
        withContext(Dispatchers.Main) {
            ErrorTextTask(view, e, null).invokeSuspend(Unit)
        }
    }
}
