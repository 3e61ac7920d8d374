package coroutines.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Drops values until the predicate first returns false, then passes every value through. */
class PredicateCollector(
    @JvmField val matched: Ref.BooleanRef,
    @JvmField val flowCollector: FlowCollector<Any?>,
    @JvmField val predicate: suspend (Any?) -> Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // matched is a shared reference. Once it is set, every later value passes through without
        // calling the predicate.
        if (matched.element) {
            flowCollector.emit(value)
            return
        }

        // Values that satisfy the predicate are dropped. The first value that fails it is emitted
        // as well.
        if (!predicate(value)) {
            matched.element = true
            flowCollector.emit(value)
        }
    }
}
