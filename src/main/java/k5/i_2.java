package k5;

import java.util.Arrays;
import java.util.Objects;

/**
 * Where events are sent (TransportContext under its short name): a the backend name, b its
 * extras (null for none), c the priority; a() starts a builder (h.c_2).
 */
public final class i_2 {
    public final String a;
    public final byte[] b;
    public final h5.c_2 c;

    public i_2(String backendName, byte[] extras, h5.c_2 priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static h.c_2 a() {
        h.c_2 builder = new h.c_2();
        builder.w(h5.c_2.DEFAULT);
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof i_2)) {
            return false;
        }
        i_2 context = (i_2) other;
        return a.equals(context.a) && Arrays.equals(b, context.b) && c == context.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, Arrays.hashCode(b), c);
    }
}
