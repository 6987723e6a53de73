/*
 * Value-style BlogPushSettingsAction that carries one int id. Two instances are equal exactly when
 * their ids match, and hashCode uses only the id, so it stays consistent with equals.
 */
package app.toggle;

import app.text.StringConcat;

public final class ToggleCategory implements BlogPushSettingsAction {
    public final int id;

    public ToggleCategory(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCategory)) {
            return false;
        }
        return this.id == ((ToggleCategory) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return StringConcat.wrap(this.id, "ToggleCategory(id=", ")");
    }
}
