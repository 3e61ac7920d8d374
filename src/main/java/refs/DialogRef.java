package refs;

/** A holder that lambdas and listeners share: a value set later (a dialog, a bitmap ...). */
public final class DialogRef {
    public Object value;

    public DialogRef() {
    }

    public DialogRef(Object value) {
        this.value = value;
    }
}
