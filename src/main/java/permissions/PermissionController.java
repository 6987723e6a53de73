package permissions;

import java.util.List;

/**
 * Groups several permissions requested together.
 */
public interface PermissionController {
    List getPermissions();

    void requestPermissions();
}
