package components

import android.content.Context

/** What a component is made from: the context, its name, a callback and one option flag. */
class ComponentContext(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any?,
    @JvmField val option: Boolean
)
