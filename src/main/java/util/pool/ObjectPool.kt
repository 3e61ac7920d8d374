/*
 * Holds up to maxCount objects as a stack: release pushes onto the top, and acquire pops the most
 * recently released object, or returns null when the pool is empty.
 */
package util.pool

/**
 * Fixed-size object pool. In any mode other than 0, an instance that is
 * already pooled is rejected.
 */
open class ObjectPool constructor(maxCount: Int, private val mode: Int) {
	private val pool: Array<Any?>
	private var size = 0

	init {
		if (maxCount <= 0) throw IllegalArgumentException("The max pool size must be > 0")
		pool = arrayOfNulls(maxCount)
	}
	fun acquire(): Any? = when (mode) {
		0 -> if (size > 0) {
			--size
			val res = pool[size]
			pool[size] = null
			res
		} else null
		else -> if (size > 0) {
			--size
			val res = pool[size]
			pool[size] = null
			res
		} else null
	}
	fun release(instance: Any): Boolean {
		var res = false
		when (mode) {
			// A full pool returns false instead of growing.
			0 -> if (size < pool.size) {
				pool[size] = instance
				size++
				res = true
			}
			else -> {
	            // Checks identity against every slot. This runs before the capacity check, so a
	            // duplicate throws even when the pool is full.
	            val exists: Boolean = pool.find { i ->
	                i === instance
	            } != null
	            if (exists) throw IllegalStateException("Already in the pool!")
	            if (size < pool.size) {
		            pool[size] = instance
			        size++
					res = true
	            }
			}
		}
		return res
	}
}
