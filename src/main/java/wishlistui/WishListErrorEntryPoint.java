package wishlistui;

/** The wish list's error dialog's injector (Hilt's entry point; the fragment component implements it). */
public interface WishListErrorEntryPoint {
}
