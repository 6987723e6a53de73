package app.loyalty;

/**
 * Marker type; the card preview's base fragment casts its component to it before injecting (declared nowhere in the
 * first commit, written from that cast).
 */
public interface LoyaltyCardPreviewComponent {}
