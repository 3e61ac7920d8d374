package be;

/**
 * The short name for Kotlin's Ref.IntRef: an int a lambda can change (field a).
 */
public final class m_2 implements java.io.Serializable {
    public int a;
}
