package ai.priledex

import kotlinx.coroutines.CoroutineScope

/**
 * Provides the SDK's coroutine scope.
 */
internal object PriledexSdkScope : () -> CoroutineScope {
    /**
     * Reads the scope on every call, so it always reflects the current dependencies.
     */
    override fun invoke(): CoroutineScope {
        return PriledexSdk.dependencies.sdkScope
    }
}
