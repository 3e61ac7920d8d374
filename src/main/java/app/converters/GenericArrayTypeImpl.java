/*
 * A GenericArrayType that holds only its component type. Equality and text form come from
 * DeviceListener helpers.
 */
package app.converters;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import df.DeviceListener;
public final class GenericArrayTypeImpl implements GenericArrayType {

    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares through typesEqual against any GenericArrayType, not only this class, so it can
        // match other implementations of the interface.
        return (obj instanceof GenericArrayType) && DeviceListener.typesEqual(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // Uses only the component type's hash, so a null component throws NullPointerException
        // here.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Appends [] to the component's text form; a String component gives its typeToString text
        // followed by [].
        return DeviceListener.typeToString(this.componentType) + "[]";
    }
}
