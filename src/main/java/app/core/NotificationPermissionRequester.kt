package app.core

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The notification permission request of [fragment]: registered when the fragment is injected (before it is
 * created, as the Activity Result API requires); the request's answer goes to the observer.
 */
class NotificationPermissionRequester(private val fragment: Fragment) {

    private var onResult: (Boolean) -> Unit = {}

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { onResult(it) }

    /** The permission asked for, and the context it is checked in (the agreement settings read both). */
    val permission = Manifest.permission.POST_NOTIFICATIONS
    val context get() = fragment.requireContext()

    fun requestPermission() = launcher.launch(permission)

    fun observePermissionResult(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
    }
}
