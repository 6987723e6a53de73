/*
 * Each invocation builds a new AuthInterceptor over the container's session manager and returns
 * it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import interceptors.AuthInterceptor

class ParserProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = AuthInterceptor(container.sessionManager)
}
