package p1;

/** Told of a change of scroll or animation state: e started, l stopped, n progress at a fraction. */
public interface f_2 {
    void e(int id);

    void l(int id);

    void n(int id, float fraction);
}
