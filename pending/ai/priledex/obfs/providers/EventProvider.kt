/*
 * Creates a SystemDownloadManagerHolder around the container's download repository each time
 * invoke is called.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.SystemDownloadManagerHolder

class EventProvider(val container: DependencyContainer) : Function0<SystemDownloadManagerHolder> {
    override fun invoke(): SystemDownloadManagerHolder = SystemDownloadManagerHolder(container.downloadRepository)
}
