/*
 * Models product gallery entries as one abstract base with two final subclasses, Picture and
 * Video. The base fixes a view type for each entry. Each subclass holds a single non-null field
 * and passes its own view type up, so the type always matches the class. Equality and hash code
 * depend only on that field. Each subclass writes the field to a Parcel and exposes a CREATOR for
 * rebuilding it.
 */
package com.renneno.ecommerce.ui.modules.product.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.renneno.ecommerce.data.api.models.Image;

import helpers.Utils;

import kotlin.jvm.internal.Intrinsics;

public abstract class GalleryItem implements Parcelable {

    /**
     * Set only by a subclass constructor: GALLERY_IMAGE for Picture and GALLERY_VIDEO for Video.
     */
    public final GalleryItemViewType viewType;

    public GalleryItem(GalleryItemViewType galleryItemViewType) {
        this.viewType = galleryItemViewType;
    }

    public static final class Picture extends GalleryItem implements Parcelable {
        public static final Parcelable.Creator<Picture> CREATOR = new PictureCreator();

        public final Image image;

        public Picture(Image image) {
            super(GalleryItemViewType.GALLERY_IMAGE);
            // A null image throws before it is assigned, so later hashCode and equals calls can
            // dereference it.
            Intrinsics.checkNotNullParameter(image, "image");
            this.image = image;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Picture)) {
                return false;
            }
            Picture picture = (Picture) obj;
            // Two pictures are equal when their images are equal; viewType is left out because the
            // class already implies it.
            return Intrinsics.areEqual(this.image, picture.image);
        }

        @Override
        public final int hashCode() {
            return this.image.hashCode();
        }

        @Override
        public final String toString() {
            return "Picture(image=" + this.image + ")";
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // The image goes out through writeSerializable, so Image must be Serializable, and the
            // Picture CREATOR has to read it back the same way.
            parcel.writeSerializable(this.image);
        }
    }

    public static final class Video extends GalleryItem implements Parcelable {
        public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();

        public final String videoUrl;

        public Video(String str) {
            super(GalleryItemViewType.GALLERY_VIDEO);
            // A null URL is rejected here, which keeps hashCode free of null checks.
            Intrinsics.checkNotNullParameter(str, "videoUrl");
            this.videoUrl = str;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Video)) {
                return false;
            }
            // Equality depends on the URL string alone; the same URL gives equal videos.
            return Intrinsics.areEqual(this.videoUrl, ((Video) obj).videoUrl);
        }

        @Override
        public final int hashCode() {
            return this.videoUrl.hashCode();
        }

        @Override
        public final String toString() {
            return Utils.concat(new StringBuilder("Video(videoUrl="), this.videoUrl, ")");
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Only the URL string is written, so whatever reads it back must read one string.
            parcel.writeString(this.videoUrl);
        }
    }
}
