package formatters;

import kotlin.jvm.functions.Function1;

/** Gives the name of the cached file for a featured item: name.json. */
public final class Formatter implements Function1<Object, String> {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(Object name) {
        return name + ".json";
    }
}
