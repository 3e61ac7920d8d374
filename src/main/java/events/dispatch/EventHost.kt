package events.dispatch

import android.net.Uri
import android.view.InputEvent

/** Holds the source that the dispatch actions (FetchAction, UriAction, InputEventAction) hand their work to. */
interface EventHost {
    val source: EventSource
}

/** Does the work of the dispatch actions; each call suspends until its result is ready. */
interface EventSource {
    suspend fun fetch(): Any?

    suspend fun handleUri(uri: Uri): Any?

    suspend fun handleInputEvent(uri: Uri, event: InputEvent): Any?
}
