/*
 * Builds unlabelled plain-text clip data and writes it straight to the Android clipboard manager.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import android.content.ClipData
import androidx.compose.ui.platform.AndroidClipboard as AndroidClipboardHolder
import androidx.compose.ui.platform.Clipboard as ClipboardHolder

// Puts the contest e-mail address on the system clipboard.
fun copyEmailToClipboard(clipboard: ClipboardHolder) {
    val clipData = ClipData.newPlainText(null, "contest@shop.example")
    (clipboard as AndroidClipboardHolder).clipboardManager.setPrimaryClip(clipData)
}
