package app.logging

import android.util.Log

/**
 * The app's logger. Java code calls it through static methods (Logger2.log(...), Logger2.debug(...));
 * Kotlin code calls the same names on the instance held by logging.LoggerHolder. Every message goes to
 * android.util.Log under one tag, its arguments joined by spaces.
 */
open class Logger2 {

    @JvmName("logAt")
    fun log(vararg args: Any?) = write(Log.INFO, args)

    @JvmName("debugAt")
    fun debug(vararg args: Any?) = write(Log.DEBUG, args)

    @JvmName("infoAt")
    fun info(vararg args: Any?) = write(Log.INFO, args)

    @JvmName("warnAt")
    fun warn(vararg args: Any?) = write(Log.WARN, args)

    @JvmName("errorAt")
    fun error(vararg args: Any?) = write(Log.ERROR, args)

    @JvmName("traceAt")
    fun trace(vararg args: Any?) = write(Log.VERBOSE, args)

    /** Logs the exception being handled (the caller's stack) at error level. */
    @JvmName("catchingAt")
    fun catching(vararg args: Any?) = write(Log.ERROR, args)

    /** android.util.Log keeps no buffer of ours: nothing is held back. */
    fun flush() {}

    fun close() {}

    companion object {
        const val TAG = "Chronos"

        @JvmStatic fun log(vararg args: Any?) = write(Log.INFO, args)
        @JvmStatic fun debug(vararg args: Any?) = write(Log.DEBUG, args)
        @JvmStatic fun info(vararg args: Any?) = write(Log.INFO, args)
        @JvmStatic fun warn(vararg args: Any?) = write(Log.WARN, args)
        @JvmStatic fun error(vararg args: Any?) = write(Log.ERROR, args)
        @JvmStatic fun trace(vararg args: Any?) = write(Log.VERBOSE, args)
        @JvmStatic fun r(vararg args: Any?) = write(Log.INFO, args)
        @JvmStatic fun logln(vararg args: Any?) = write(Log.INFO, args)
        @JvmStatic fun logInfo(vararg args: Any?) = write(Log.INFO, args)
        @JvmStatic fun logCall(vararg args: Any?) = write(Log.DEBUG, args)
        @JvmStatic fun logDebug(vararg args: Any?) = write(Log.DEBUG, args)
        @JvmStatic fun logEntry(vararg args: Any?) = write(Log.DEBUG, args)
        @JvmStatic fun logWarning(vararg args: Any?) = write(Log.WARN, args)
        @JvmStatic fun logError(vararg args: Any?) = write(Log.ERROR, args)
        @JvmStatic fun logPythonError(vararg args: Any?) = write(Log.ERROR, args)

        @JvmStatic
        fun write(priority: Int, args: Array<out Any?>) {
            val text = StringBuilder()
            var error: Throwable? = null
            for (arg in args) {
                if (arg is Throwable && error == null) {
                    error = arg
                    continue
                }
                if (text.isNotEmpty()) text.append(' ')
                text.append(arg.toString())
            }
            if (error != null) {
                if (text.isNotEmpty()) text.append('\n')
                text.append(Log.getStackTraceString(error))
            }
            Log.println(priority, TAG, text.toString())
        }
    }
}
