package base;

/** Something that performs its one action when an Action targeting it runs. */
public interface ActionHost {
    void performAction();
}
