package a2;

import app.editor.holder.TaggedHolder;
import app.tasks.Notifier;

/** Helpers that finish building texts, and the option visit of a tagged holder. */
public final class SqlQueryBuilder {
    private SqlQueryBuilder() {
    }

    public static String concat(String text, long value) {
        return text + value;
    }

    /** Appends value then suffix and returns the text. */
    public static String finishWithInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value then the closing character and returns the text. */
    public static String finishWithChar(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Visits the options of the holder's configuration. */
    public static void dispatchOptions(TaggedHolder holder, Notifier callback) {
        holder.getConfig().forEachOption(callback);
    }
}
