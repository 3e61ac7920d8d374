package nodes

/**
 * An immutable tree of values: each node has a value and named children. lookup reads the node at
 * a path ("a/b"), replace returns a new tree with the node at that path replaced.
 */
class Node @JvmOverloads constructor(
    @JvmField val value: Any? = null,
    @JvmField val children: Map<String, Node> = emptyMap()
) {

    fun lookup(path: Any?): Node {
        var node = this
        for (key in keys(path)) {
            node = node.children[key] ?: return Node()
        }
        return node
    }

    fun replace(path: Any?, node: Any?): Node {
        val replacement = node as? Node ?: Node(node)
        return replaceAt(keys(path), replacement)
    }

    private fun replaceAt(keys: List<String>, replacement: Node): Node {
        if (keys.isEmpty()) return replacement
        val child = children[keys[0]] ?: Node()
        val updated = LinkedHashMap(children)
        updated[keys[0]] = child.replaceAt(keys.subList(1, keys.size), replacement)
        return Node(value, updated)
    }

    private fun keys(path: Any?): List<String> =
        path?.toString()?.split('/')?.filter { it.isNotEmpty() } ?: emptyList()
}
