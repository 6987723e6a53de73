package com.renneno.ecommerce.ui.modules.dashboard

import androidx.annotation.StringRes

/** The dialogs and snackbars the dashboard shows in turn. */
sealed class PendingDialogsEvent {
    data object ShowCardDialog : PendingDialogsEvent()
    data class ShowMainSnackbar(@StringRes val resId: Int) : PendingDialogsEvent()
    data class ShowReferralSnackbar(@StringRes val resId: Int) : PendingDialogsEvent()
    data class ShowGuestSnackbar(@StringRes val resId: Int) : PendingDialogsEvent()
}
