package app.prefs

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/** A read-only set of stored settings, keyed by name. */
abstract class Preferences {
    abstract fun asMap(): Map<Any, Any?>

    operator fun get(key: Any): Any? = asMap()[key]

    operator fun contains(key: Any): Boolean = asMap().containsKey(key)
}

/**
 * Settings that can be changed until they are frozen; PreferencesEditor copies the current ones
 * into a new unfrozen instance, and SuspendFlagSetter freezes the result of an edit.
 */
class MutablePreferences(
    val preferencesMap: MutableMap<Any, Any?> = LinkedHashMap(),
    startFrozen: Boolean = true
) : Preferences() {

    val frozen = AtomicBoolean(startFrozen)

    override fun asMap(): Map<Any, Any?> = Collections.unmodifiableMap(preferencesMap)

    operator fun set(key: Any, value: Any?) {
        checkNotFrozen()
        if (value == null) preferencesMap.remove(key) else preferencesMap[key] = value
    }

    fun remove(key: Any): Any? {
        checkNotFrozen()
        return preferencesMap.remove(key)
    }

    fun clear() {
        checkNotFrozen()
        preferencesMap.clear()
    }

    private fun checkNotFrozen() {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
    }

    override fun equals(other: Any?): Boolean =
        other is MutablePreferences && other.preferencesMap == preferencesMap

    override fun hashCode(): Int = preferencesMap.hashCode()

    override fun toString(): String = preferencesMap.entries.joinToString(",\n", "{\n", "\n}") { "  ${it.key} = ${it.value}" }
}
