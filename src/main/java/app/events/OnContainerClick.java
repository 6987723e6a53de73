/*
 * Immutable UI event for a container click. Both equality and the hash compare only id.
 */
package app.events;

public final class OnContainerClick implements UiEvent
{
    public final int id;

    public OnContainerClick(final int id) {
        this.id = id;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnContainerClick)) {
            return false;
        }
        final OnContainerClick that = (OnContainerClick)other;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode leaves the value as is, so id 3 hashes to 3.
        return Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "OnContainerClick(id=" + this.id + ")";
    }
}
