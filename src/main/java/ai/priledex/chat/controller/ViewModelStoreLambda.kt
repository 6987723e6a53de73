/*
 * Resolves the lazy store owner and returns its view model store.
 */
package ai.priledex.chat.controller

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
