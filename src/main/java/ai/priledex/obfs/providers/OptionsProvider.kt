/*
 * Each invocation creates a LayoutConfigurationLocalDataSource whose localLayout is set to
 * LayoutConfiguration before the instance is returned.
 */
package ai.priledex.obfs.providers

import localdata.LayoutConfigurationLocalDataSource
import chat.model.LayoutConfiguration

object OptionsProvider : () -> Any {
    override fun invoke(): Any =
        LayoutConfigurationLocalDataSource().apply {
            localLayout = LayoutConfiguration
        }
}
