package app.dashboard

/** A store whose value is changed by a suspending transform; update returns the new value. */
interface SuspendFlow {
    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}
