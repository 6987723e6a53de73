/*
 * Contract for any object that exposes an integer identifier.
 */
package app.events;

public interface Identifiable {
    int getId();
}
