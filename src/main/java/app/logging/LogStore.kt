package app.logging

/** One line of the in-app log. */
class LogEntry(
    @JvmField val message: String,
    @JvmField val time: Long = System.currentTimeMillis()
)

/** The lines logged so far, oldest first. */
class LogStore {
    @JvmField
    val entries: MutableList<LogEntry> = ArrayList()
}

/** Owns the log store; ChainSuspendLambda reads it each time it runs. */
class LogController {
    @Volatile
    var store: LogStore = LogStore()
}

/** Appends entries to a store's list. */
object LogWriter {
    @JvmStatic
    fun write(entries: MutableList<LogEntry>, entry: LogEntry) {
        synchronized(entries) { entries.add(entry) }
    }
}
