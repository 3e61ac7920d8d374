/*
 * Wraps one suspend call that asks the host's source to fetch.
 */
package events.dispatch

class FetchAction(private val host: EventHost) {
    suspend fun run() = host.source.fetch()
}
