package components

import android.content.Context

/** A component made by a ComponentFactoryProvider: its name and where it was made. */
interface Component {
    val name: String?
    val context: Context
}
