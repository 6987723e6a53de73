/*
 * Empty interface that declares no methods, constants or supertypes.
 */
package app.wishlist;

public interface WishlistEntryPoint {}
