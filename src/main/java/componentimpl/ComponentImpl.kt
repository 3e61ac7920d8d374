package componentimpl

import android.content.Context
import components.Component

/** The component LogHelper makes: it keeps the configuration it was made from. */
class ComponentImpl(
    override val context: Context,
    override val name: String?,
    val callback: Any?,
    val option: Boolean
) : Component
