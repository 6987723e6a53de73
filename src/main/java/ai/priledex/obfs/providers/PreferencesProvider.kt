/*
 * Internal provider that creates a DeviceContextHolder from the container's context on each
 * invoke.
 */
package ai.priledex.obfs.providers

import app.network.apollo.DeviceContextHolder
import app.di.DependencyContainer

internal class PreferencesProvider(val container: DependencyContainer) : Function0<DeviceContextHolder> {
    override fun invoke(): DeviceContextHolder = DeviceContextHolder(container.context)
}
