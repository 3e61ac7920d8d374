package app.dispatch.parts;

/** A toolbar whose overflow menu is shown from a posted task: a is its menu view. */
public class Toolbar {
    public ActionMenuView a;
}
