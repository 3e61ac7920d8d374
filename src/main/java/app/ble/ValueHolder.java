/*
 * Holds one int given at construction, for code that uses the we.e_2 interface.
 */
package app.ble;

public final class ValueHolder implements we.e_2 {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
