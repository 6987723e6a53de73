/*
 * Viewer state reporting that loading ended with a given page count. Two instances are equal
 * exactly when their page counts match.
 */
package viewer;

import app.parcel.lists.StringBuilderUtils;

public final class Finished implements ViewerState {
    public final int pagesCount;

    public Finished(int pagesCount) {
        this.pagesCount = pagesCount;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Finished)) {
            return false;
        }

        return this.pagesCount == ((Finished)other).pagesCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the count itself; for example, 12 pages hashes to 12.
        return Integer.hashCode(this.pagesCount);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.pagesCount, "Finished(pagesCount=", ")");
    }
}
