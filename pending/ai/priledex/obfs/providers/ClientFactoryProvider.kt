/*
 * Each invocation builds a new DownloadRepository from the container's context, context storage,
 * strings config, connectivity checker and getDispatchersProvider2 result, passed in that order.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.download.DownloadRepository

class ClientFactoryProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        DownloadRepository(
            container.context,
            container.contextStorage,
            container.stringsConfigProvider,
            container.internetConnectionStatusChecker,
            container.getDispatchersProvider2(),
        )
}
