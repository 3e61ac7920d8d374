package od;

/** Kotlin's Unit under its short name: the single value a, returned where nothing is returned. */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
