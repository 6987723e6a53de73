/*
 * Immutable snapshot of a zoom ratio and its minimum and maximum bounds, stored as given with no
 * range check. Equality compares all three fields in the order current, min, max, and the hash is
 * built from the same three fields.
 */
package app.flow;

public final class ZoomValue {
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;

    public ZoomValue(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ZoomValue)) {
            return false;
        } else {
            ZoomValue that = (ZoomValue)other;
            // Float.compare is used rather than ==, so NaN ratios compare equal and 0.0f differs
            // from -0.0f, consistent with Float.hashCode.
            if (Float.compare(this.zoomRatio, that.zoomRatio) != 0) {
                return false;
            } else if (Float.compare(this.minZoomRatio, that.minZoomRatio) != 0) {
                return false;
            } else {
                return Float.compare(this.maxZoomRatio, that.maxZoomRatio) == 0;
            }
        }
    }

    public int hashCode() {
        int zoomHash = Float.hashCode(this.zoomRatio);
        int minHash = Float.hashCode(this.minZoomRatio);
        int maxHash = Float.hashCode(this.maxZoomRatio);
        // Combines the three hashes with multiplier 31. For example, field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (zoomHash * 31 + minHash) * 31 + maxHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZoomValue(zoomRatio=");
        sb.append(this.zoomRatio);
        sb.append(", minZoomRatio=");
        sb.append(this.minZoomRatio);
        sb.append(", maxZoomRatio=");
        sb.append(this.maxZoomRatio);
        sb.append(')');
        return sb.toString();
    }
}
