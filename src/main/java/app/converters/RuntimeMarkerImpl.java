/*
 * A hand-written instance of RuntimeMarker for code that needs the annotation as an object.
 */
package app.converters;

public final class RuntimeMarkerImpl implements RuntimeMarker {

    public static final RuntimeMarkerImpl instance = new RuntimeMarkerImpl();

    @Override
    public final Class annotationType() {
        return RuntimeMarker.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        // With no elements, any RuntimeMarker instance counts as equal, including one produced by
        // reflection.
        return obj instanceof RuntimeMarker;
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // The Annotation contract sums the hashes of the elements; with no elements that sum is 0.
        return 0;
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        // Produces @app.converters.RuntimeMarker().
        return "@" + RuntimeMarker.class.getName() + "()";
    }
}
