package lifecycle

/** Told when the state it follows is reset. */
interface LifecycleListener {
    fun onReset()
}
