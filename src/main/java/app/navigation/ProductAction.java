/*
 * Marker interface with no members; HiltFragment casts its generated component to it before
 * injecting.
 */
package app.navigation;

public interface ProductAction {
}
