package reflection;

/** A class given as a value: Kotlin's KClass as the view model factory receives it. */
public final class TypeReference {
    public final Class<?> jClass;

    public TypeReference(Class<?> jClass) {
        this.jClass = jClass;
    }
}
