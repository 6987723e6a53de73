/*
 * Load-state callback that ignores its first emission, then unregisters itself from the host
 * adapter on any later emission whose source refresh state is a ConfigManager.
 */
package ui.paging

import com.renneno.ecommerce.ui.common.PagingPageContainerAdapter
import kotlin.jvm.functions.Function1

class BatchErrorTransform(
    @JvmField val host: PagingPageContainerAdapter,
) : Function1<Listener, Unit> {
    @JvmField
    var firstEmission: Boolean = true

    override fun invoke(loadStates: Listener) {
        if (firstEmission) {
            firstEmission = false
        } else if (loadStates.source.refresh is ConfigManager) {
            host.removeLoadStateListener(this)
        }
    }
}
