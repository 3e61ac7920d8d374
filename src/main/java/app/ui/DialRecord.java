/*
 * Mutable holder for one dial's text fields, version and enabled flag.
 */
package app.ui;

public final class DialRecord {

    public String label = "";

    public String description = "";

    public String author = "";

    public int version = 0;

    public boolean enabled = false;
}
