package ai.priledex.ui.chat

import ai.priledex.ChatSdk
import ui.GradientPaintFactory

object AnalyticsStoreProviderB : () -> GradientPaintFactory {

    /**
     * Looks up the paint factory on every call, never cached here.
     */
    override fun invoke(): GradientPaintFactory = ChatSdk.dependencies().gradientPaintFactory.value
}
