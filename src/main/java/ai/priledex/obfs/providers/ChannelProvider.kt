/*
 * Builds a FileUploadRequestBuilder on each invoke, giving it the container's OkHttp client,
 * configuration local data source and network utilities.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.chat.network.FileUploadRequestBuilder

class ChannelProvider(val container: DependencyContainer) : Function0<FileUploadRequestBuilder> {
    override fun invoke(): FileUploadRequestBuilder = FileUploadRequestBuilder(
        okHttpClient = container.httpClient,
        configurationLocalDataSource = container.configurationLocalDataSource,
        networkUtils = container.networkUtils,
    )
}
