/*
 * Creates a ContextStorage around the owning DependencyContainer's context, reading that context
 * again on each invocation.
 */
package ai.priledex.obfs.providers

import device.ContextStorage
import app.di.DependencyContainer

class ContextStorageFactory(val owner: DependencyContainer) : Function0<ContextStorage> {
    override fun invoke(): ContextStorage = ContextStorage(owner.context)
}
