/*
 * Each invocation wraps the container's coilImageLoader in a new ImageLoaderAdapter and returns it
 * as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import images.ImageLoaderAdapter

class ConverterProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = ImageLoaderAdapter(container.coilImageLoader)
}
