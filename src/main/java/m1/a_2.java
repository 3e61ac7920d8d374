package m1;

import ta.t_2;

/** The scheduled part of a setValue: writes the node at the reference and completes the write. */
public final class a_2 implements Runnable {
    private final y9.j_2 reference;
    private final t_2 node;
    private final oa.f_2 completion;
    private final int kind;

    public a_2(y9.j_2 reference, t_2 node, oa.f_2 completion, int kind) {
        this.reference = reference;
        this.node = node;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        reference.setValue(node.a);
        completion.b.trySetResult(null);
    }
}
