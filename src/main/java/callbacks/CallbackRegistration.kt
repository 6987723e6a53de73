package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Back for a screen's view (R8's name for the library's `addCallback`, declared nowhere; written from the newer InPost screen's call). */
object CallbackRegistration {
    fun add(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: (OnBackPressedCallback) -> Unit) =
        dispatcher.addCallback(owner) { onBack(this) }
}
