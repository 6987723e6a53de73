/*
 * Copies text to the Android system clipboard by unwrapping the Compose clipboard to its platform
 * manager, then confirms the copy with a short toast.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.AndroidClipboard as AndroidClipboardHolder
import androidx.compose.ui.platform.Clipboard as ClipboardHolder
import pl.com.renneno.ecommerce.R
import androidx.compose.ui.text.AnnotatedString as CopyableText

internal fun copyToClipboard(clipboard: ClipboardHolder, text: CopyableText, context: Context) {
    val clipData = ClipData.newPlainText(null, text)
    // The cast throws ClassCastException unless the Compose Clipboard is an AndroidClipboard, so
    // in that case nothing is copied and no toast appears.
    val clipboardManager = (clipboard as AndroidClipboardHolder).clipboardManager
    clipboardManager.setPrimaryClip(clipData)

    Toast.makeText(context, R.string.general_copied, Toast.LENGTH_SHORT).show()
}
