/*
 * Wraps the owner's contextStorage in a new PermissionsCheckerHolder on each invocation.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.PermissionsCheckerHolder

class RepositoryFactory(val owner: DependencyContainer) : Function0<PermissionsCheckerHolder> {
    override fun invoke(): PermissionsCheckerHolder = PermissionsCheckerHolder(owner.contextStorage)
}
