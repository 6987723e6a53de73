/*
 * Creates a new UserStatusIntervalHolder on each invoke, backed by the container's session syncer.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.UserStatusIntervalHolder

class MessageServiceProvider(val container: DependencyContainer) : Function0<UserStatusIntervalHolder> {
    override fun invoke(): UserStatusIntervalHolder = UserStatusIntervalHolder(container.sessionSyncer)
}
