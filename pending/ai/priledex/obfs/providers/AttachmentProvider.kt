/*
 * Constructs a new StringsConfigurationHolder on each invoke, wrapping the container's strings
 * local data source holder.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.StringsConfigurationHolder

class AttachmentProvider(val container: DependencyContainer) : Function0<StringsConfigurationHolder> {
    override fun invoke(): StringsConfigurationHolder =
        StringsConfigurationHolder(container.stringsLocalDataSourceHolder)
}
