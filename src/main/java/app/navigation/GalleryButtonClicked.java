/*
 * Product screen event for a gallery button click, carrying an int title; equality, hash and text
 * all follow that one value.
 */
package app.navigation;

import app.parcel.lists.StringBuilderUtils;

public final class GalleryButtonClicked implements ProductEvent {
    public final int title;

    public GalleryButtonClicked(int title) {
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryButtonClicked)) {
            return false;
        }
        GalleryButtonClicked galleryButtonClicked = (GalleryButtonClicked)other;
        return title == galleryButtonClicked.title;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(title);
    }

    @Override
    public final String toString() {
        // For title 7 this gives "GalleryButtonClicked(title=7)".
        return StringBuilderUtils.concatIntBetween(title, "GalleryButtonClicked(title=", ")");
    }
}
