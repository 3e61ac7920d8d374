package h5;

/** The priority of a logged event (the transport's Priority). */
public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
