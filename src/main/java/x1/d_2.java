package x1;

/** A view drag helper: p sets its drag state, g settles a view still moving (true while it moves). */
public class d_2 {
    public int state;
    public boolean settling;

    public void p(int newState) {
        this.state = newState;
    }

    public boolean g() {
        return settling;
    }
}
