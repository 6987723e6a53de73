package app.elite;

/**
 * Marker type; the elite activation success screen's base casts its component to it before injecting (declared
 * nowhere in the first commit, written from that cast).
 */
public interface EliteActivationSuccessFragmentInjector {}
