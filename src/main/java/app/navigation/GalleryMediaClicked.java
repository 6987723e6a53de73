/*
 * Product screen event for a click on a gallery media item, carrying its index; equality and hash
 * depend only on that index.
 */
package app.navigation;

import app.parcel.lists.StringBuilderUtils;

public final class GalleryMediaClicked implements ProductEvent {
    public final int index;

    public GalleryMediaClicked(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryMediaClicked)) {
            return false;
        }
        GalleryMediaClicked galleryMediaClicked = (GalleryMediaClicked)other;
        return index == galleryMediaClicked.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public final String toString() {
        // For index 3 this gives "GalleryMediaClicked(index=3)".
        return StringBuilderUtils.concatIntBetween(index, "GalleryMediaClicked(index=", ")");
    }
}
