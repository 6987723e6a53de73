/*
 * Chooses a view model factory: the lazy store owner's default factory when it provides one,
 * otherwise the chat fragment's own default factory.
 */
package ai.priledex.chat.controller

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.chat2.ChatFragment

internal class ViewModelFactoryLambda(
    private val owner: ChatFragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val storeOwner = lazy.value
        return if (storeOwner is HasDefaultViewModelProviderFactory)
            // The Elvis fallback also covers a null default factory returned by the store owner.
            storeOwner.defaultViewModelProviderFactory
                ?: owner.defaultViewModelProviderFactory
        else
            owner.defaultViewModelProviderFactory
    }
}
