/*
 * Compared by content: two items are equal when title and body both match, and hashCode mixes the
 * same two fields, so equal items hash alike in sets and maps.
 */
package watchface;

import java.util.Objects;

/** A message to show the user in a dialog: a title and a body. */
public final class AlertItem {
    public final String title;
    public final String body;

    public AlertItem(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof AlertItem)) {
            return false;
        }
        AlertItem item = (AlertItem) other;
        // Objects.equals treats two null titles or two null bodies as equal and does not throw on
        // null.
        return Objects.equals(title, item.title) && Objects.equals(body, item.body);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, body);
    }

    @Override
    public String toString() {
        return "AlertItem(title=" + title + ", body=" + body + ")";
    }
}
