/*
 * Wraps an int code for an input source. Equality and hashing depend on that code alone.
 */
package app.input;

public final class InputSourceType {
    public InputSourceType(int i) {
        this.type = i;
    }

    public final int type;

    public final boolean equals(Object obj) {
        if (!(obj instanceof InputSourceType)) {
            return false;
        }
        return this.type == ((InputSourceType) obj).type;
    }

    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    public final String toString() {
        int i = this.type;
        // Only codes 1 and 2 have names, Touch and Keyboard; any other code, such as 0, prints as
        // Error.
        if (i == 1) {
            return "Touch";
        }
        return i == 2 ? "Keyboard" : "Error";
    }
}
