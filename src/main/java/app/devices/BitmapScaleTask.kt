/*
 * Returns a suspend block that halves targetSize with integer division (301 gives 150), runs
 * PythonImageResizer on the bitmap on the k0_2.b dispatcher, and stores the result in
 * target.element.
 */
package app.devices

import android.content.Context
import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ke.k0_2

fun BitmapScaleTask(
    target: Ref.ObjectRef<Bitmap>,
    bitmap: Bitmap,
    targetSize: Int,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    val scaleSize = targetSize / 2
    target.element = withContext(k0_2.b) {
        app.devices.PythonImageResizer(scaleSize, context, bitmap, null).invokeSuspend(Unit) as Bitmap
    }
}
