package reactive

import nodes.Node

/** Checks on values before they are written into a tree. */
object ReactiveUtils {

    /** Throws IllegalArgumentException for a value a tree cannot hold. */
    @JvmStatic
    fun requireValid(value: Any?) {
        val plain = if (value is Node) value.value else value
        if (plain is Double && (plain.isNaN() || plain.isInfinite())) {
            throw IllegalArgumentException("Invalid value: $plain")
        }
    }
}
