/*
 * Viewer status carrying a float progress, stored unchecked.
 */
package viewer;

public final class LoadingProgress implements ViewerStatus {
    public final float progress;

    public LoadingProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LoadingProgress)) {
            return false;
        }

        // Float.compare makes NaN progress values equal each other, matching Float.hashCode so
        // equal objects always hash alike.
        return Float.compare(this.progress, ((LoadingProgress)other).progress) == 0;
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
