package app.cart.addresses;

/**
 * Marker type: the checkout's address list (CartOverviewAddressesBaseFragment) casts its component to it before
 * injecting.
 */
public interface ConfigManager {}
