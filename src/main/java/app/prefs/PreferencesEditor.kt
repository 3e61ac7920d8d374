package app.prefs

import java.util.Collections
import java.util.LinkedHashMap

// Copies the current preferences into a new, unfrozen mutable instance, applies the block to it and returns it.
public fun PreferencesEditor(
    block: suspend MutablePreferences.() -> Unit
): suspend (Preferences) -> Preferences = { preferences ->
    val map = Collections.unmodifiableMap((preferences as MutablePreferences).preferencesMap)
    val mutablePreferences = MutablePreferences(LinkedHashMap(map), false)
    mutablePreferences.block()
    mutablePreferences
}
