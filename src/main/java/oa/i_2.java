package oa;

/**
 * Visits the values of a tree of paths (ImmutableTree.TreeVisitor under its short name):
 * f(path, value, accumulator) returns the new accumulator.
 */
public interface i_2 {
    Object f(la.g_2 path, Object value, Object accumulator);
}
