/*
 * Contract for a permission request that exposes its status and a message and can be reset.
 */
package permissions;

public interface PermissionRequestState {
    PermissionStatus getStatus();

    void reset();

    String getMessage();
}
