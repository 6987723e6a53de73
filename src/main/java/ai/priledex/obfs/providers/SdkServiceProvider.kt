/*
 * Wraps the container's file helper in a new ImageFileCache on each invoke.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ImageFileCache

class SdkServiceProvider(val container: DependencyContainer) : Function0<ImageFileCache> {
    override fun invoke(): ImageFileCache = ImageFileCache(container.fileHelper)
}
