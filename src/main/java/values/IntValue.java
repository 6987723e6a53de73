/*
 * Wraps one int that is fixed at construction and read through a public final field.
 */
package values;

public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
