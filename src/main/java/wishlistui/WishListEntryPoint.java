package wishlistui;

/** The wish list's add-to-cart confirmation's injector (Hilt's entry point; the fragment component implements it). */
public interface WishListEntryPoint {
}
