package com.renneno.ecommerce.ui.modules.account.inbox.actions

import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import app.injection.InboxActionsDialogCallback
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.account.inbox.InboxViewModel
import composables.InboxActionsDialogContent
import dialogs.BaseHiltBottomSheetFragment

/**
 * Bottom sheet offering bulk inbox actions; both act on the view model of the inbox destination's
 * back stack entry (this graph has no inbox graph), which the inbox screen shows, and then
 * close the sheet (the compiled [InboxActionsDialogCallback]).
 */
class InboxActionsDialogFragment : BaseHiltBottomSheetFragment() {

    // Kept on the inbox destination's back stack entry
    override val viewModel: InboxViewModel by navGraphViewModels(R.id.inbox_fragment) {
        defaultViewModelProviderFactory
    }

    @Composable
    override fun BottomSheetContent() {
        InboxActionsDialogContent(
            markAllAsRead = { InboxActionsDialogCallback(this, 1)() },
            deleteAll = { InboxActionsDialogCallback(this, 2)() }
        )
    }
}
