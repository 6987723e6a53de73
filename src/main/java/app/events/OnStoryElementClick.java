/*
 * Immutable UI event for a click on a story element. It is identified by the pair of containerId
 * and elementId.
 */
package app.events;

public final class OnStoryElementClick implements UiEvent
{
    public final int containerId;
    public final int elementId;

    public OnStoryElementClick(final int containerId, final int elementId) {
        this.containerId = containerId;
        this.elementId = elementId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnStoryElementClick)) {
            return false;
        }
        final OnStoryElementClick that = (OnStoryElementClick)other;
        return this.containerId == that.containerId && this.elementId == that.elementId;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.containerId);
        // Order matters in this combine: (1, 4) gives 1*31+4 = 35, but (4, 1) gives 4*31+1 = 125.
        // Overflow wraps without error.
        result = result * 31 + Integer.hashCode(this.elementId);
        return result;
    }

    @Override
    public String toString() {
        return "OnStoryElementClick(containerId=" + this.containerId + ", elementId=" + this.elementId + ")";
    }
}
