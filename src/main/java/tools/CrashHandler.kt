package tools

/** Writes an uncaught exception to the crash log, then hands it on. */
typealias CrashHandler = app.devices.CrashLogHandler
