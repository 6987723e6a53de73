package com.renneno.ecommerce.ui.modules.account.inbox.actions

import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.account.inbox.InboxViewModel
import composables.InboxActionsDialogContent
import dialogs.BaseHiltBottomSheetFragment

/**
 * Bottom sheet offering bulk inbox actions; both act on the view model shared across the inbox
 * graph, so the other inbox screens see the result.
 */
class InboxActionsDialogFragment : BaseHiltBottomSheetFragment() {

    // Shared with the other screens of the inbox navigation graph
    override val viewModel: InboxViewModel by navGraphViewModels(R.id.inbox_graph) {
        defaultViewModelProviderFactory
    }

    @Composable
    override fun BottomSheetContent() {
        InboxActionsDialogContent(
            markAllAsRead = { viewModel.markAllAsRead() },
            deleteAll = { viewModel.deleteAllMessages() }
        )
    }
}
