package d3;

import java.util.Set;

/** An observer of some tables, told which of them changed. */
public abstract class h_2 {
    public abstract void onInvalidated(Set<String> tables);
}
