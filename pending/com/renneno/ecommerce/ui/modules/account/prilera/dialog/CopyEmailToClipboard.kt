package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import android.content.ClipData
import platform.AndroidClipboardHolder
import platform.ClipboardHolder

// Puts the contest e-mail address on the system clipboard.
fun copyEmailToClipboard(clipboard: ClipboardHolder) {
    // The cast fails with ClassCastException for any ClipboardHolder that is not the Android one.
    val clipData = ClipData.newPlainText(null, "contest@shop.example")
    (clipboard as AndroidClipboardHolder).nativeClipboard.clipboardManager.setPrimaryClip(clipData)
}
