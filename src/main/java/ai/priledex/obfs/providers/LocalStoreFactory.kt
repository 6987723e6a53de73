/*
 * Creates an InternetConnectionStatusHolder around the owner's internetConnectionStatusChecker,
 * with a new holder on every invocation.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.InternetConnectionStatusHolder

class LocalStoreFactory(val owner: DependencyContainer) : Function0<InternetConnectionStatusHolder> {
    override fun invoke(): InternetConnectionStatusHolder = InternetConnectionStatusHolder(owner.internetConnectionStatusChecker)
}
