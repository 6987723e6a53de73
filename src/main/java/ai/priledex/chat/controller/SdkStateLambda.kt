/*
 * Reads the current strings config provider from the SDK dependencies on each call.
 */
package ai.priledex.chat.controller

import ai.priledex.PriledexSdk
import app.config.StringsConfigProvider

internal object SdkStateLambda : () -> StringsConfigProvider {
    override operator fun invoke() = PriledexSdk.dependencies.stringsConfigProvider.value
}
