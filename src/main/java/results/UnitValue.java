package results;

/** The "nothing" value a finished step returns (Kotlin's Unit as these steps name it). */
public final class UnitValue {
    public static final UnitValue instance = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
