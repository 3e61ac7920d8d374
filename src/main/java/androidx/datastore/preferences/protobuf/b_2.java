package androidx.datastore.preferences.protobuf;

/**
 * The short name for protobuf's message base: a message its schema writes field by field.
 */
public abstract class b_2 {
}
