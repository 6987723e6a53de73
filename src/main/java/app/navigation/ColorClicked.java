/*
 * Product screen event raised when a color is clicked, carrying a product id; equality, hash and
 * text all depend only on that id.
 */
package app.navigation;

import app.parcel.lists.StringBuilderUtils;

public final class ColorClicked implements ProductEvent {
    public final int productId;

    public ColorClicked(int productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorClicked)) {
            return false;
        }
        ColorClicked colorClicked = (ColorClicked)other;
        return productId == colorClicked.productId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(productId);
    }

    @Override
    public final String toString() {
        // For productId 42 this gives "ColorClicked(productId=42)".
        return StringBuilderUtils.concatIntBetween(productId, "ColorClicked(productId=", ")");
    }
}
