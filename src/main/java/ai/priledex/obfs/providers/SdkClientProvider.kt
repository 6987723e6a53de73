/*
 * Wraps the container's file helper in a new FileHelperCarrier on each invoke.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.FileHelperCarrier

class SdkClientProvider(val container: DependencyContainer) : Function0<FileHelperCarrier> {
    override fun invoke(): FileHelperCarrier = FileHelperCarrier(container.fileHelper)
}
