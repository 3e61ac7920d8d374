package app.camera;

/**
 * The key of one camera configuration option: its id and the type of its value.
 */
public final class Key {
    public final String id;
    public final Class<?> valueClass;

    public Key(String id, Class<?> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public String toString() {
        return "Option{" + id + "}";
    }
}
