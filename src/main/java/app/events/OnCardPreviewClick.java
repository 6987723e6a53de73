/*
 * Immutable UI event for a card preview click. Two instances are equal exactly when their
 * containerId values match.
 */
package app.events;

public final class OnCardPreviewClick implements UiEvent
{
    public final int containerId;

    public OnCardPreviewClick(final int containerId) {
        this.containerId = containerId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCardPreviewClick)) {
            return false;
        }
        final OnCardPreviewClick that = (OnCardPreviewClick)other;
        return this.containerId == that.containerId;
    }

    @Override
    public int hashCode() {
        // The hash equals containerId unchanged; for example, 12 gives 12.
        return Integer.hashCode(this.containerId);
    }

    @Override
    public String toString() {
        return "OnCardPreviewClick(containerId=" + this.containerId + ")";
    }
}
