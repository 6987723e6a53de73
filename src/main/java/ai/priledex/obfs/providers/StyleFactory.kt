/*
 * Builds a ConfigurationFactory from the owner's device context holder and chat context holder,
 * passed in that order, creating a new one on every call.
 */
package ai.priledex.obfs.providers

import configuration.ConfigurationFactory
import app.di.DependencyContainer

class StyleFactory(val owner: DependencyContainer) : Function0<ConfigurationFactory> {
    override fun invoke(): ConfigurationFactory = ConfigurationFactory(
        owner.deviceContextHolder,
        owner.chatContextHolder,
    )
}
