/*
 * Immutable snapshot of a scroll position: the current offset, the total offset and whether
 * scrolling is horizontal. Equality compares all three fields, while hash and text come from
 * helper calls in that field order.
 */
package viewer;

import app.ui.avatar.ResourceUtils;

import pdfviewer.listener.StringUtils;

public final class ScrollState {
    public final int currentOffset;
    public final int totalOffset;
    public final boolean isHorizontalScroll;

    /**
     * No check ties currentOffset to totalOffset; both ints are stored as passed.
     */
    public ScrollState(int currentOffset, int totalOffset, boolean isHorizontalScroll) {
        this.currentOffset = currentOffset;
        this.totalOffset = totalOffset;
        this.isHorizontalScroll = isHorizontalScroll;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ScrollState)) {
            return false;
        }

        if(this.currentOffset != ((ScrollState)other).currentOffset) {
            return false;
        }

        if(this.totalOffset != ((ScrollState)other).totalOffset) {
            return false;
        }

        return this.isHorizontalScroll == ((ScrollState)other).isHorizontalScroll;
    }

    @Override
    public final int hashCode() {
        // Passes totalOffset, currentOffset's hash times 31 and 31 to hashCombine, then adds the
        // boolean's hash (1231 for true, 1237 for false), so flipping direction alone changes the
        // sum.
        return Boolean.hashCode(this.isHorizontalScroll) + ResourceUtils.hashCombine(this.totalOffset, Integer.hashCode(this.currentOffset) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        // Both offsets and the three label strings go to newStringBuilder; the flag and closing
        // parenthesis go to appendWithSuffix.
        return StringUtils.appendWithSuffix(")", ResourceUtils.newStringBuilder(this.currentOffset, this.totalOffset, "ScrollState(currentOffset=", ", totalOffset=", ", isHorizontalScroll="), this.isHorizontalScroll);
    }
}
