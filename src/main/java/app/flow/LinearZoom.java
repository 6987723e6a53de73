/*
 * Immutable holder for one float zoom level. Equality and hashing use Float.compare and
 * Float.hashCode, so NaN equals NaN and 0.0f differs from -0.0f.
 */
package app.flow;

public final class LinearZoom {
    public final float value;

    public LinearZoom(float value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinearZoom)) {
            return false;
        } else {
            return Float.compare(this.value, ((LinearZoom)other).value) == 0;
        }
    }

    public int hashCode() {
        return Float.hashCode(this.value);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinearZoom(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
