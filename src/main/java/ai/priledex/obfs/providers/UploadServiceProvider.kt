/*
 * Creates a ColorsConfigHolder on each invoke, wrapping the container's colors local data source
 * holder.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ColorsConfigHolder

class UploadServiceProvider(val container: DependencyContainer) : Function0<ColorsConfigHolder> {
    override fun invoke(): ColorsConfigHolder = ColorsConfigHolder(container.colorsLocalDataSourceHolder)
}
