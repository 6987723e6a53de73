/*
 * Returns the colors config provider from the SDK dependencies, read again at each invocation.
 */
package ai.priledex.ui.chat

import ai.priledex.PriledexSdk
import app.config.ColorsConfigProvider

internal object SdkUserGetter : () -> ColorsConfigProvider {
    override fun invoke(): ColorsConfigProvider {
        return PriledexSdk.dependencies.colorsConfigProvider.value
    }
}
