package h5;

/** Turns a value into another (the transport's Transformer under its short name): apply(input). */
public interface f_2 {
    Object apply(Object input);
}
