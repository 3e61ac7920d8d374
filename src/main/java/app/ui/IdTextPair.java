/*
 * Pairs a fixed integer id with text that can be reassigned later.
 */
package app.ui;

public final class IdTextPair {
    public final int id;
    public String text;

    public IdTextPair(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
