package events

import app.watchface.WatchEvent

/**
 * The app's event bus: post() hands an event to every registered listener, in the order they
 * registered. Java code reaches it through static members (EventBus.post, EventBus.listeners,
 * EventBus.instance), Kotlin code through the object or its `bus` field.
 */
object EventBus {

    @JvmField
    val instance: EventBus = this

    @JvmField
    val bus: EventBus = this

    @JvmField
    val listeners: ArrayList<BluetoothEventListener> = ArrayList()

    @JvmStatic
    fun post(event: WatchEvent) {
        // A copy is walked, so a listener may register or unregister while handling the event.
        val current = synchronized(listeners) { ArrayList(listeners) }
        for (listener in current) {
            listener.deliver(event)
        }
    }

    @JvmStatic
    fun addListener(listener: BluetoothEventListener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(listener: BluetoothEventListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }
}
