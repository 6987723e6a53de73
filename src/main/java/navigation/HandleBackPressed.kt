package navigation

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Hands the system back to [onBack] while the owner's view lives, when [enabled] (declared nowhere; written from the return details' call). */
fun handleBackPressed(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, enabled: Boolean, onBack: () -> Unit) {
    dispatcher.addCallback(owner, enabled) { onBack() }
}
