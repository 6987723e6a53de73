package app.loyalty.join;

/**
 * Marker type; the join screen's base fragment casts its component to it before injecting (declared nowhere in the
 * first commit, written from that cast).
 */
public interface LoyaltyJoinFragment_GeneratedInjector {}
