package app.core

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The notification permission request of [fragment]: registered when the fragment is injected (before it is
 * created, as the Activity Result API requires); the request's answer goes to the observer.
 */
class NotificationPermissionRequester(fragment: Fragment) {

    private var onResult: (Boolean) -> Unit = {}

    init {
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { onResult(it) }
    }

    fun observePermissionResult(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
    }
}
