package h0;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/** A comparator made from a Kotlin function that compares two values (kind 1). */
public final class a_2 implements Comparator<Object> {
    public final Function2 a;
    public final int b;

    public a_2(Function2 compare, int kind) {
        this.a = compare;
        this.b = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Number) a.invoke(first, second)).intValue();
    }
}
