package app.dispatch.parts;

/** The menu part of a toolbar: p0 shows its overflow menu (o). */
public class ActionMenuView {
    /** Shows the overflow menu. */
    public static class Presenter {
        public boolean shown;

        public boolean o() {
            shown = true;
            return true;
        }
    }

    public Presenter p0;
}
