package app.loyalty.qr;

/**
 * Marker type; the QR screen's base fragment casts its component to it before injecting (declared nowhere in the
 * first commit, written from that cast).
 */
public interface LoyaltyCardQrFragmentComponent {}
