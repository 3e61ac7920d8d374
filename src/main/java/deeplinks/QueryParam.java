package deeplinks;

import java.util.ArrayList;

/** One query parameter of a deep link pattern: the argument names its value fills. */
public final class QueryParam {
    public final String paramRegex;
    public final ArrayList<String> argumentNames = new ArrayList<>();

    public QueryParam(String paramRegex) {
        this.paramRegex = paramRegex;
    }
}
