/*
 * Immutable media3 metadata entry carrying one thumbnail presentation time, with equality, hashing
 * and text output all based on that value.
 */
package media.metadata;

import androidx.media3.common.Metadata.Entry;

import com.google.common.primitives.Longs;

public final class ThumbnailMetadata implements Entry {

    /** The presentation time of the thumbnail, in microseconds */
    public final long presentationTimeUs;

    /**
     * Creates an instance.
     *
     * @param presentationTimeUs The presentation time of the thumbnail, in microseconds.
     */
    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so only another ThumbnailMetadata can compare equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ThumbnailMetadata that = (ThumbnailMetadata) other;
        return this.presentationTimeUs == that.presentationTimeUs;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Example: presentationTimeUs 5 gives 31 * 17 + 5 = 532, since Longs.hashCode folds the
        // high and low 32 bits together.
        result = 31 * result + Longs.hashCode(presentationTimeUs);
        return result;
    }

    @Override
    public String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
    }

}
