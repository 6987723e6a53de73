package app.loyalty.ui;

/**
 * Marker type; the card personalization's base fragment casts its component to it before injecting (declared nowhere
 * in the first commit, written from that cast).
 */
public interface LoyaltyCardPersonalizationFragmentInjector {}
