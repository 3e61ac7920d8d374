/*
 * Carries a URI and an input event and passes both to the host's source when run.
 */
package events.dispatch

import android.net.Uri
import android.view.InputEvent

class InputEventAction(
    val host: EventHost,
    val uri: Uri,
    val event: InputEvent
) {
    suspend fun run() = host.source.handleInputEvent(uri, event)
}
