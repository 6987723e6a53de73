/*
 * Returns the strings config provider from the SDK dependencies, read again at each invocation.
 */
package ai.priledex.ui.chat

import ai.priledex.PriledexSdk
import app.config.StringsConfigProvider

internal object ChatSettingsGetter : () -> StringsConfigProvider {
    override fun invoke(): StringsConfigProvider {
        return PriledexSdk.dependencies.stringsConfigProvider.value
    }
}
