/*
 * Immutable UI event for an upsell click on one element inside a container. Equality requires both
 * containerId and elementId to match.
 */
package app.events;

public final class OnElementUpsellClick implements UiEvent
{
    public final int containerId;
    public final int elementId;

    public OnElementUpsellClick(final int containerId, final int elementId) {
        this.containerId = containerId;
        this.elementId = elementId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnElementUpsellClick)) {
            return false;
        }
        final OnElementUpsellClick that = (OnElementUpsellClick)other;
        return this.containerId == that.containerId && this.elementId == that.elementId;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.containerId);
        // The ids are combined with the usual 31 multiplier: containerId 2 and elementId 5 give
        // 2*31+5 = 67, while the swapped pair gives 5*31+2 = 157. Large ids wrap silently in int
        // arithmetic.
        result = result * 31 + Integer.hashCode(this.elementId);
        return result;
    }

    @Override
    public String toString() {
        return "OnElementUpsellClick(containerId=" + this.containerId + ", elementId=" + this.elementId + ")";
    }
}
