/*
 * Marker type with no members; injectFragment casts the generated component to it.
 */
package app.wishlist;

public interface WishlistComponent {}
