/*
 * Builds a ConfigurationHolder from the owner's configurationFactory, creating a separate holder
 * on every call.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.config3.ConfigurationHolder

class ThemeFactory(val owner: DependencyContainer) : Function0<ConfigurationHolder> {
    override fun invoke(): ConfigurationHolder = ConfigurationHolder(owner.configurationFactory)
}
