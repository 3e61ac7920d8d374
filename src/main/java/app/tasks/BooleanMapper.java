package app.tasks;

/** Kind 0 maps any value to Boolean.TRUE (a stage that ran reports true). */
public final class BooleanMapper implements arch.Mapper {
    public final int kind;

    public BooleanMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return Boolean.TRUE;
    }
}
