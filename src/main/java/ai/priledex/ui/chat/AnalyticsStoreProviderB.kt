/*
 * Each call fetches gradientPaintFactory.value from PriledexSdk.dependencies and returns it.
 */
package ai.priledex.ui.chat

import ai.priledex.PriledexSdk
import ui.GradientPaintFactory

object AnalyticsStoreProviderB : () -> GradientPaintFactory {

    override fun invoke(): GradientPaintFactory = PriledexSdk.dependencies.gradientPaintFactory.value
}
