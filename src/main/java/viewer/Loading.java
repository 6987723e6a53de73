/*
 * Viewer state carrying a float loading progress, with no range check on the value it stores.
 */
package viewer;

public final class Loading implements ViewerState {
    public final float progress;

    public Loading(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Loading)) {
            return false;
        }

        // Float.compare makes NaN equal NaN, while 0.0f and -0.0f count as different progress
        // values.
        return Float.compare(this.progress, ((Loading)other).progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Loading(progress="+this.progress+')';
    }
}
