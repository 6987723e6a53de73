/*
 * Immutable UI event carrying the container id of a card activation click. Equality and hashing
 * depend only on containerId.
 */
package app.events;

public final class OnCardActivateClick implements UiEvent
{
    public final int containerId;

    public OnCardActivateClick(final int containerId) {
        this.containerId = containerId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCardActivateClick)) {
            return false;
        }
        final OnCardActivateClick that = (OnCardActivateClick)other;
        return this.containerId == that.containerId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so containerId 7 hashes to 7.
        return Integer.hashCode(this.containerId);
    }

    @Override
    public String toString() {
        return "OnCardActivateClick(containerId=" + this.containerId + ")";
    }
}
