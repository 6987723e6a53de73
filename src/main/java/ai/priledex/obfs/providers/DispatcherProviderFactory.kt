/*
 * Returns the GradientPaintFactory object itself instead of constructing one, so every call yields
 * the same instance.
 */
package ai.priledex.obfs.providers

import ui.GradientPaintFactory

object DispatcherProviderFactory : Function0<GradientPaintFactory> {
    override fun invoke(): GradientPaintFactory = GradientPaintFactory
}
