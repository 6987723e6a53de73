package app.errors;

/**
 * Marker type; the wishlist error's hilt base (HiltBaseWishListErrorFragment) casts the generated component to it
 * before reading analytics.
 */
public interface FragmentInjector {
}
