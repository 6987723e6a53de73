/*
 * Returns stringsConfigProvider.value from PriledexSdk.dependencies each time it is called.
 */
package ai.priledex.ui.chat

import ai.priledex.PriledexSdk
import app.config.StringsConfigProvider

object ThemeStoreProviderB: () -> StringsConfigProvider {

    override fun invoke(): StringsConfigProvider = PriledexSdk.dependencies.stringsConfigProvider.value
}
