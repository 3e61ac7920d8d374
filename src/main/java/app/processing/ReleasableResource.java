package app.processing;

/** Something holding native or camera resources that must be released. */
public interface ReleasableResource {
    void release();
}
