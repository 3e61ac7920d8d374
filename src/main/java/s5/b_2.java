package s5;

/** A clock of the event transport (WallTimeClock and UptimeClock under one short name), chosen by kind. */
public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
