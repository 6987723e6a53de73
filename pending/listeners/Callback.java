/*
 * Single-method listener that is handed an AppInfo each time an event fires.
 */
package listeners;

public interface Callback {
    void onEvent(AppInfo eventData);
}
