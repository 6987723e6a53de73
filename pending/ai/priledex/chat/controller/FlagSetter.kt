package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FlagSetter(val viewModel: ChatFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Only sets the flag; no other state is touched.
        viewModel.viewModelDelegate.isInitialized = true
    }
}
