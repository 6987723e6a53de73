/*
 * Returns the strings config provider from PriledexSdk.dependencies, read anew on every call.
 */
package ai.priledex.providers

import ai.priledex.PriledexSdk
import app.config.StringsConfigProvider

object ThemeStoreProvider: () -> StringsConfigProvider {

    override fun invoke(): StringsConfigProvider = PriledexSdk.dependencies.stringsConfigProvider.value
}
