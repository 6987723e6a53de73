/*
 * Wraps the owner's colorsConfigHolder in a new ColorsConfigProvider on each invocation, so the
 * provider reads colors through that holder.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.config.ColorsConfigProvider

class ConfigServiceFactory(val owner: DependencyContainer) : Function0<ColorsConfigProvider> {
    override fun invoke(): ColorsConfigProvider = ColorsConfigProvider(owner.colorsConfigHolder)
}
