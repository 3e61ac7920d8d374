package coroutines;

/** The context element that decides on which thread a coroutine resumes. */
public interface Interceptor extends ContextElement {
}
