/*
 * Marker type; BaseLoyaltyInfoFragment.inject casts its component to it.
 */
package app.loyalty.info;

public interface LoyaltyInfoEntryPoint {}
