package com.renneno.ecommerce.ui.modules.dashboard

import android.view.View
import com.google.android.material.snackbar.Snackbar
import pl.com.renneno.ecommerce.R

/** Shows [message] on [view]; with an [action], the snackbar offers it. */
fun show(view: View, message: String, duration: Int = Snackbar.LENGTH_LONG, action: (() -> Unit)? = null): Snackbar =
    Snackbar.make(view, message, duration).apply {
        if (action != null) setAction(R.string.dashboard_snackbar_action) { action() }
        show()
    }
