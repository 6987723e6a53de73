/*
 * Builds a Compose permissions state with one request launcher per permission and one for
 * requesting them all together. The per-permission states and the combined state are remembered
 * against the permission list, so a new list creates fresh states. Each launcher is attached to
 * its state while in composition and detached on disposal.
 */
package app.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import permissions.MultiplePermissionsState
import permissions.MutableMultiplePermissionsState
import permissions.MutablePermissionState
import preview.PreviewMultiplePermissionsState

@Composable
fun rememberPermissions(
    permissions: List<String>,
    onResult: (Map<String, Boolean>) -> Unit = {},
): MultiplePermissionsState {
    // Previews cannot request permissions, so they get a static state.
    if (LocalInspectionMode.current) {
        return PreviewMultiplePermissionsState(emptyMap(), permissions)
    }
    val context = LocalContext.current
    val activity = context.findActivity()
    val permissionsState = remember(permissions) {
        permissions.map { MutablePermissionState(it, context, activity) }
    }
    for (permissionState in permissionsState) {
        // key() gives each permission its own group, so its launcher stays with that permission if
        // the list order changes.
        key(permissionState.permission) {
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                // A single-permission result only triggers a status re-read; the returned boolean
                // is not used.
                permissionState.refreshPermissionStatus()
            }
            DisposableEffect(permissionLauncher) {
                permissionState.launcher = permissionLauncher
                onDispose { permissionState.launcher = null }
            }
        }
    }
    PermissionStatesEffect(permissionsState, null)
    val multiplePermissionsState = remember(permissions) {
        MutableMultiplePermissionsState(permissionsState)
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        multiplePermissionsState.updatePermissionsStatus(result)
        // The combined state is updated from the result map before onResult receives the same map.
        onResult(result)
    }
    DisposableEffect(multiplePermissionsState, launcher) {
        multiplePermissionsState.launcher = launcher
        onDispose { multiplePermissionsState.launcher = null }
    }
    return multiplePermissionsState
}
