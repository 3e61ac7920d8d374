package json;

/** A JSON value: an object (JsonRecord), a scalar (JsonScalar) or null (JsonNullValue). */
public abstract class JsonValue {

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
