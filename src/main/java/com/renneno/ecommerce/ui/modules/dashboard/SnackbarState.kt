package com.renneno.ecommerce.ui.modules.dashboard

import androidx.annotation.StringRes

/** A dashboard snackbar: its text, duration, and (showLogin != 0) an action that opens the account. */
data class SnackbarState(@StringRes val message: Int, val duration: Int, val showLogin: Int)
