/*
 * Carries a URI and passes it to the host's source when run.
 */
package events.dispatch

import android.net.Uri

class UriAction(
    val host: EventHost,
    val uri: Uri
) {
    suspend fun run() = host.source.handleUri(uri)
}
