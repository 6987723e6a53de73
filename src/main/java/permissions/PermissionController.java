/*
 * Contract that exposes a list of Accompanist PermissionState objects and a requestPermissions
 * call.
 */
package permissions;

import java.util.List;

public interface PermissionController {
    List<com.google.accompanist.permissions.PermissionState> getPermissions();

    void requestPermissions();
}
