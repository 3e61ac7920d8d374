/*
 * Creates Handlers that post asynchronous messages. When the object loads, it builds a ChartSeries
 * around one such Handler for the main looper and keeps null if that fails.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.converters.ChartSeries
import java.lang.reflect.Constructor

object MainHandler {

    private val mainSeries: ChartSeries? = runCatching {
        ChartSeries(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // On API 28 and later, the public createAsync factory is reached by reflection. Older
        // versions use the three-argument constructor, falling back to a plain Handler when that
        // constructor is absent.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return createAsyncMethod.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // Passing true as the third argument marks messages as asynchronous, so they are not held
        // back by sync barriers.
        return constructor.newInstance(looper, null, true)
    }
}
