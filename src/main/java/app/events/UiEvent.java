/*
 * Marker interface with no methods, implemented by the click event classes.
 */
package app.events;

public interface UiEvent {
}
