package app.ui2;

/**
 * Marker type; the loyalty ad's base fragment casts its component to it before injecting (declared nowhere in the
 * first commit, written from that cast).
 */
public interface LoyaltyAdFragmentInjector {}
