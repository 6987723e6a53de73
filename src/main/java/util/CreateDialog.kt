package util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import dialogs.DialogController
import pl.com.renneno.ecommerce.R

/** The error dialog of the older returns InPost screen (declared nowhere; written from its call): its OK runs [onDismiss]. */
fun createDialog(activity: Activity, onDismiss: () -> Unit): DialogController = DialogController(
    AlertDialog.Builder(activity)
        .setMessage(R.string.error_server)
        .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss() }
        .setCancelable(false)
        .create()
)
