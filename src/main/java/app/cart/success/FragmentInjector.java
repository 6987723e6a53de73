package app.cart.success;

/**
 * Marker type of the fragment component: the cart success screen casts its component to it before injecting.
 */
public interface FragmentInjector {}
