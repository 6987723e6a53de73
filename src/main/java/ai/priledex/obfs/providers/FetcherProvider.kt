/*
 * Each invocation builds a new LanguageProvider from the container's context and returns it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import language.LanguageProvider

class FetcherProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = LanguageProvider(container.context)
}
