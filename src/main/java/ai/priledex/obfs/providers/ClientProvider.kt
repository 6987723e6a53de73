/*
 * Each invocation builds a new VideoFileCache over the container's fileHelper and returns it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.VideoFileCache

class ClientProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = VideoFileCache(container.fileHelper)
}
