/*
 * On every invocation, returns the colors config provider from PriledexSdk.dependencies.
 */
package ai.priledex.ui.chat

import ai.priledex.PriledexSdk
import app.config.ColorsConfigProvider

object ChatStoreProviderG : () -> ColorsConfigProvider {

    override fun invoke(): ColorsConfigProvider = PriledexSdk.dependencies.colorsConfigProvider.value
}
