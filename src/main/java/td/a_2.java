package td;

/**
 * Kotlin's coroutine markers (kotlin.coroutines.intrinsics.CoroutineSingletons) under the short
 * name the coroutine bodies are written with.
 */
public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
