/*
 * Creates a DocumentFileCache over the owner's fileHelper, constructing a new cache on every call.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.DocumentFileCache

class NetworkClientFactory(val owner: DependencyContainer) : Function0<DocumentFileCache> {
    override fun invoke(): DocumentFileCache = DocumentFileCache(owner.fileHelper)
}
