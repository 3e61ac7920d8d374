package be;

/**
 * The short name for Kotlin's Ref.BooleanRef: a boolean a lambda can change (field a).
 */
public final class l_2 {
    public boolean a;
}
