package events

/** Receives coded events with an optional payload. */
interface EventSink {
    fun onEvent(code: Int, payload: Any?)
}
