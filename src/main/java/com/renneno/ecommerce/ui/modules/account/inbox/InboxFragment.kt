/*
 * Hosts the inbox screen as a Compose fragment. It renders InboxScreen with the shared view model.
 * Once the view exists, it starts five coroutines, and each one collects one of the view model's
 * event flows into its own InboxEventHandler built for this fragment. Collection is tied to the
 * view's lifecycle, so events are handled only while the view is at least STARTED, and the
 * coroutines end when the view is destroyed.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.inbox.BaseComposeFragment
import app.inbox.InboxEventHandler
import com.renneno.ecommerce.R
import kotlinx.coroutines.launch

class InboxFragment : BaseComposeFragment() {
    // Kept on the inbox destination's back stack entry, where the actions sheet finds it too
    override val viewModel: InboxViewModel by navGraphViewModels(R.id.inbox_fragment) { defaultViewModelProviderFactory }

    /**
     * Collectors start here on viewLifecycleOwner's scope rather than the fragment's own. A
     * recreated view therefore launches a fresh set, and the old set is cancelled with the old
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            with(viewLifecycleOwner) {
                lifecycleScope.launch {
                    // The five launches differ only in the flow collected and the integer passed
                    // to InboxEventHandler after the fragment. Each flow gets a separate handler
                    // instance, so keep flow and integer paired when adding or reordering
                    // collectors.
                    errors2.flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.STARTED,
                    ).collect(
                        InboxEventHandler(
                            this@InboxFragment, 0
                        )
                    )
                }

                lifecycleScope.launch {
                    deleteEvents.flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.STARTED,
                    ).collect(
                        InboxEventHandler(
                            this@InboxFragment, 1
                        )
                    )
                }

                lifecycleScope.launch {
                    deepLinks.flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.STARTED,
                    ).collect(
                        InboxEventHandler(
                            this@InboxFragment, 2
                        )
                    )
                }

                lifecycleScope.launch {
                    queryLinks.flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.STARTED
                    ).collect(
                        InboxEventHandler(
                            this@InboxFragment, 3
                        )
                    )
                }

                lifecycleScope.launch {
                    readEvents.flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.STARTED,
                    ).collect(
                        InboxEventHandler(
                            this@InboxFragment, 4
                        )
                    )
                }
            }
        }
    }

    @Composable
    override fun handleNavigation() {
        InboxScreen(viewModel)
    }
}
