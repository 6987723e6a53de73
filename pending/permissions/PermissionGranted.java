/*
 * Granted permission status that holds no data and is shared through the single INSTANCE.
 */
package permissions;

public final class PermissionGranted implements PermissionStatus {
    public static final PermissionGranted INSTANCE = new PermissionGranted();
}
