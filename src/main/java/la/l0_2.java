package la;

import java.util.Objects;

/** A value listener registered on a query (ValueEventRegistration under its short name): c the repo, d the listener, f the query. */
public final class l0_2 extends e_2 {
    public final s_2 c;
    public final ga.m_2 d;
    public final qa.f_2 f;

    public l0_2(s_2 repo, ga.m_2 listener, qa.f_2 query) {
        this.c = repo;
        this.d = listener;
        this.f = query;
    }

    @Override
    public Object e() {
        return f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l0_2 && ((l0_2) other).d.equals(d) && ((l0_2) other).c == c
                && Objects.equals(((l0_2) other).f, f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(d, c, f);
    }
}
