package lookup

import nodes.Node

/** Reads and wraps the plain values held in nodes.Node trees. */
object ValueLookup {

    /** The value as the given type (numbers converted between kinds), or null when it is not one. */
    @JvmStatic
    fun convert(value: Any?, type: Class<*>): Any? {
        if (value == null) return null
        if (value is Number) {
            return when (type) {
                Int::class.java, Integer::class.java -> value.toInt()
                Long::class.java, java.lang.Long::class.java -> value.toLong()
                Double::class.java, java.lang.Double::class.java -> value.toDouble()
                Float::class.java, java.lang.Float::class.java -> value.toFloat()
                else -> if (type.isInstance(value)) value else null
            }
        }
        return if (type.isInstance(value)) value else null
    }

    /** A leaf node holding the value. */
    @JvmStatic
    fun wrap(value: Any?): Node = Node(value)
}
