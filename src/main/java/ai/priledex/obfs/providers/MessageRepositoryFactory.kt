/*
 * Wraps the owner's colorSchemeBuilder in a new ColorsLocalDataSourceHolder on each call.
 */
package ai.priledex.obfs.providers

import app.injection2.ColorsLocalDataSourceHolder
import app.di.DependencyContainer

class MessageRepositoryFactory(val owner: DependencyContainer) : Function0<ColorsLocalDataSourceHolder> {
    override fun invoke(): ColorsLocalDataSourceHolder = ColorsLocalDataSourceHolder(owner.colorSchemeBuilder)
}
