/*
 * Each invocation wraps the container's fileHelper in a new FileHelperHolder and returns it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.FileHelperHolder

class StreamProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = FileHelperHolder(container.fileHelper)
}
