/*
 * Immutable UI event for an upsell click on a container. It holds one containerId, which alone
 * decides equality and the hash.
 */
package app.events;

public final class OnContainerUpsellClick implements UiEvent
{
    public final int containerId;

    public OnContainerUpsellClick(final int containerId) {
        this.containerId = containerId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnContainerUpsellClick)) {
            return false;
        }
        final OnContainerUpsellClick that = (OnContainerUpsellClick)other;
        return this.containerId == that.containerId;
    }

    @Override
    public int hashCode() {
        // The hash is containerId itself; for example, 40 gives 40.
        return Integer.hashCode(this.containerId);
    }

    @Override
    public String toString() {
        return "OnContainerUpsellClick(containerId=" + this.containerId + ")";
    }
}
