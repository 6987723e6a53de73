/*
 * Returns the colors config provider currently held in the SDK dependencies, on each call.
 */
package ai.priledex.providers

import ai.priledex.PriledexSdk
import app.config.ColorsConfigProvider

object ConfigStateGetterD : () -> ColorsConfigProvider {

    override fun invoke(): ColorsConfigProvider {
        return PriledexSdk.dependencies.colorsConfigProvider.value
    }
}
