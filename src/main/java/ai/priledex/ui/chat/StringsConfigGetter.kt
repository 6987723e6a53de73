/*
 * Returns the strings config provider from the SDK dependencies, looked up again on every call.
 */
package ai.priledex.ui.chat

import ai.priledex.PriledexSdk
import app.config.StringsConfigProvider

internal object StringsConfigGetter : () -> StringsConfigProvider {
    override fun invoke(): StringsConfigProvider {
        return PriledexSdk.dependencies.stringsConfigProvider.value
    }
}
