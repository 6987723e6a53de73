/*
 * Each invocation builds a new AttachmentFileCache over the container's fileHelper and returns it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.AttachmentFileCache

class StoreProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = AttachmentFileCache(container.fileHelper)
}
