package ta;

/** A child node with its key (NamedNode under its short name): a the key, b the node. */
public final class q_2 {
    public final c_2 a;
    public final t_2 b;

    public q_2(c_2 key, t_2 node) {
        this.a = key;
        this.b = node;
    }
}
