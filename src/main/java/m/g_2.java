package m;

import java.util.Map;

import ta.t_2;

/** The scheduled part of an updateChildren: writes each path of the merge below the reference and completes the write. */
public final class g_2 implements Runnable {
    private final y9.j_2 reference;
    private final la.a_2 merge;
    private final oa.f_2 completion;
    private final Map values;
    private final int kind;

    public g_2(y9.j_2 reference, la.a_2 merge, oa.f_2 completion, Map values, int kind) {
        this.reference = reference;
        this.merge = merge;
        this.completion = completion;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Map.Entry<la.g_2, t_2> e : merge.a.entrySet()) {
            reference.child(e.getKey().asString()).setValue(e.getValue().a);
        }
        completion.b.trySetResult(null);
    }
}
