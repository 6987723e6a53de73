/*
 * Each invocation builds a new SessionInterceptor over the container's session manager and returns
 * it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import interceptors.SessionInterceptor

class TimeoutProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = SessionInterceptor(container.sessionManager)
}
