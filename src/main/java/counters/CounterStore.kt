package counters

import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer

/** Keeps the last value counted under a key (the path of the counter). */
class CounterStore(private val key: Any?) : Consumer<Int> {

    override fun accept(value: Int) {
        values[key.toString()] = value
    }

    companion object {
        @JvmField
        val values: MutableMap<String, Int> = ConcurrentHashMap()
    }
}
