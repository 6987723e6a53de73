package media.metadata;

import androidx.media3.common.Metadata.Entry;

import com.google.common.primitives.Longs;

/**
 * Contains information extracted from a motion photo metadata.
 */
public final class MotionPhotoMetadata implements Entry {

    /** The start position of the photo data, in bytes.  */
    public final long photoStartPosition;
    /** The size of the photo data, in bytes. */
    public final long photoSize;
    /** The presentation timestamp of the photo, in microseconds. */
    public final long photoPresentationTimestampUs;
    /** The start position of the video data, in bytes. */
    public final long videoStartPosition;
    /** The size of the video data, in bytes. */
    public final long videoSize;

    /**
     * Creates an instance.
     *
     * @param photoStartPosition The start position of the photo data, in bytes.
     * @param photoSize The size of the photo data, in bytes.
     * @param photoPresentationTimestampUs The presentation timestamp of the photo, in microseconds.
     * @param videoStartPosition The start position of the video data, in bytes.
     * @param videoSize The size of the video data, in bytes.
     */
    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        // Values are stored as given. Nothing checks them, so negative sizes or overlapping photo
        // and video ranges are accepted.
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so an instance of another MetadataItem type is never
        // equal, even with matching values.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MotionPhotoMetadata that = (MotionPhotoMetadata) other;
        // All five fields must match. hashCode mixes the same five, so equal instances always hash
        // equally.
        return photoStartPosition == that.photoStartPosition
                && photoSize == that.photoSize
                && photoPresentationTimestampUs == that.photoPresentationTimestampUs
                && videoStartPosition == that.videoStartPosition
                && videoSize == that.videoSize;
    }

    @Override
    public int hashCode() {
        // Seed 17 with multiplier 31. Field order affects the result, so swapping two values gives
        // a different hash.
        int result = 17;
        result = 31 * result + Longs.hashCode(photoStartPosition);
        result = 31 * result + Longs.hashCode(photoSize);
        result = 31 * result + Longs.hashCode(photoPresentationTimestampUs);
        result = 31 * result + Longs.hashCode(videoStartPosition);
        result = 31 * result + Longs.hashCode(videoSize);
        return result;
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order. Positions and sizes are in bytes and the
        // timestamp is in microseconds.
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }

}
