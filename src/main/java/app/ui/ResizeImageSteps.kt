package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.converters.AppHelpers
import app.watchface.UploadItem
import com.chaquo.python.PyException
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.UploadFragment
import kotlin.jvm.internal.Ref

/**
 * The main-thread part of resizeImage once Python has resized the face: the holder now carries the
 * resized bytes. They are shown in imageView, the upload listener is registered and the bytes are
 * sent to the watch; with no bytes the error text is shown instead.
 */
internal fun resizeImageRetry(
    context: Context,
    imageView: ImageView,
    progressBar: ProgressBar,
    statusView: TextView,
    versionText: TextView,
    listener: UploadProgressCallback,
    fragment: UploadFragment,
    data: UploadItem,
    aDialog: Ref.ObjectRef<Any?>
) {
    val bytes = aDialog.element as ByteArray?
    progressBar.visibility = View.INVISIBLE
    if (bytes == null) {
        statusView.text = context.getString(R.string.error_occured)
        return
    }
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { imageView.setImageBitmap(it) }
    versionText.text = data.name
    statusView.text = context.getString(R.string.resize)
    AppHelpers.addListener(listener)
    fragment.uploadImageCoroutine(context, bytes)
}

/** The main-thread part of resizeImage when Python failed: the error is shown, the progress hidden. */
internal fun resizeError(
    statusView: TextView,
    e: PyException,
    versionText: TextView,
    context: Context,
    progressBar: ProgressBar,
    imageView: ImageView
) {
    progressBar.visibility = View.INVISIBLE
    statusView.text = e.toString()
    versionText.text = context.getString(R.string.error_occured)
    imageView.visibility = View.VISIBLE
}
