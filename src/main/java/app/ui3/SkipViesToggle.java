/*
 * Stateless singleton ToggleType. Equality depends only on the type, so every SkipViesToggle
 * equals INSTANCE, and each has the same fixed hash and name.
 */
package app.ui3;

public final class SkipViesToggle implements ToggleType {

    public static final SkipViesToggle INSTANCE = new SkipViesToggle();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SkipViesToggle;
    }

    public final int hashCode() {
        return -1316830720;
    }

    public final String toString() {
        return "SkipViesToggle";
    }
}
