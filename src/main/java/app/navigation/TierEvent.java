/*
 * Marker interface for loyalty tier events; NextTier implements it.
 */
package app.navigation;

public interface TierEvent {
}
