/*
 * Returns the strings holder from the SDK dependencies on each call.
 */
package ai.priledex.chat.controller

import ai.priledex.PriledexSdk
import app.strings.StringsHolder

internal object SdkRepositoryLambda : () -> StringsHolder {
    override operator fun invoke() = PriledexSdk.getDependencies().stringsHolder
}
