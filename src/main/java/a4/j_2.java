package a4;

/** The stored description of a job: its id. */
public class j_2 {
    public final String a;

    public j_2(String id) {
        this.a = id;
    }
}
