/*
 * Scales the source bitmap to the size kept in the shared editor state, has
 * DeviceBitmap.generateEditorBitmap process it on the IO dispatcher, then shows the result as a
 * rounded drawable and reveals the editor rows. The view updates before and after the IO block run
 * on the caller's dispatcher, so the caller is expected to be on the main thread.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.devices.BitmapResult
import app.devices.DeviceBitmap
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.EditorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun editorBitmapCoroutine(bitmap: Bitmap, fragment: EditorFragment, context: Context) {
    val bounds = EditorFragment.editorState.bounds
    // bounds.left is passed as the target width and bounds.top as the target height, so bounds of
    // left 240 and top 280 give a 240 by 280 bitmap with filtering on.
    val createScaledBitmap = Bitmap.createScaledBitmap(bitmap, bounds.left, bounds.top, true)
    fragment.binding?.subtitleText?.text = fragment.getString(R.string.editor_generating)
    fragment.binding?.subtitleText?.text = "Reduced bitmap"
    fragment.binding?.progressView?.visibility = View.VISIBLE

    // lateinit is safe to read afterwards because withContext suspends until its block returns, so
    // storeBitmap is assigned before the drawable is built.
    lateinit var storeBitmap: BitmapResult
    withContext(Dispatchers.IO) {
        storeBitmap = DeviceBitmap.generateEditorBitmap(createScaledBitmap, fragment, context)
    }

    val drawable = RoundedBitmapDrawableFactory.create(fragment.resources, storeBitmap.bitmap)
    // The generated bitmap is also kept in the shared editorState, not only in the image view.
    EditorFragment.editorState.image = storeBitmap.bitmap
    (fragment.binding?.spinnerView as? android.widget.ImageView)?.setImageDrawable(drawable)
    (fragment.binding?.labelText as? com.llollox.androidtoggleswitch.widgets.ToggleSwitch)?.setCheckedPosition(2)
    fragment.binding?.subtitleText?.text = fragment.getString(R.string.editor_done)
    fragment.binding?.progressView?.visibility = View.GONE
    fragment.binding?.topRow?.visibility = View.VISIBLE
    fragment.binding?.middleRow?.visibility = View.VISIBLE
    fragment.binding?.bottomRow?.visibility = View.VISIBLE
}
