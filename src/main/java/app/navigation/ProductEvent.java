/*
 * Marker interface grouping product screen events such as color and gallery clicks.
 */
package app.navigation;

public interface ProductEvent {
}
