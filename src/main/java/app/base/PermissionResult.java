/*
 * Value object recording whether a permission was granted. Its equals, hashCode and toString all
 * depend only on that flag, so two results with the same flag are interchangeable.
 */
package app.base;

public final class PermissionResult implements DescriptionContent {
    public final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof PermissionResult)) {
            return false;
        }
        PermissionResult permissionResult = (PermissionResult)obj;
        return this.granted == permissionResult.granted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    @Override
    public final String toString() {
        return "PermissionResult(isGranted=" + this.granted + ")";
    }
}
