package app.listener2;

/**
 * Receives the clicks a binding's ClickListener forwards, with the listener's index.
 */
public interface ClickHandler {
    void onItemClick(int index);
}
