/*
 * Stateless marker type: every instance equals every other, and all share one hash taken from the
 * class object.
 */
package identity;

public final class Identity {
    public final String className = Identity.class.getName();

    @Override
    public final boolean equals(Object other) {
        return other instanceof Identity;
    }

    @Override
    public final int hashCode() {
        return Identity.class.hashCode();
    }
}
