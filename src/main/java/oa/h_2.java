package oa;

/** A test on one value (Predicate under its short name): y says whether the value passes. */
public interface h_2 {
    boolean y(Object value);
}
