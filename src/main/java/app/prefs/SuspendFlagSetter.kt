package app.prefs

// Runs the transform and freezes the preferences it produced.
fun SuspendFlagSetter(
    transform: suspend (Preferences) -> Preferences
): suspend (Preferences) -> Preferences = { preferences ->
    val r = transform(preferences)
    (r as MutablePreferences).frozen.set(true)
    r
}
