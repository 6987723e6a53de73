/*
 * Creates a UserStatusIntervalRef on each invoke from the container's session syncer, the same
 * dependency MessageServiceProvider hands its holder.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.UserStatusIntervalRef

class NotificationServiceProvider(val container: DependencyContainer) : Function0<UserStatusIntervalRef> {
    override fun invoke(): UserStatusIntervalRef = UserStatusIntervalRef(
        sessionSyncer = container.sessionSyncer,
    )
}
