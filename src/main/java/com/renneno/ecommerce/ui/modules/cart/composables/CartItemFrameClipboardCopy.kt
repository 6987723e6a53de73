/*
 * Copies the frame's ctaText to the system clipboard as unlabeled plain text; the cast requires
 * the Compose Clipboard to be an AndroidClipboard, otherwise it throws ClassCastException.
 */
package com.renneno.ecommerce.ui.modules.cart.composables

import android.content.ClipData
import androidx.compose.ui.platform.AndroidClipboard
import androidx.compose.ui.platform.Clipboard
import app.cart6.Frame

private class CartItemFrameClipboardCopy(
    private val clipboardHolder: Clipboard, private val item: Frame
) {
    fun copyToClipboard() {
        val clip = ClipData.newPlainText(null as String?, item.ctaText)
        (clipboardHolder as AndroidClipboard).clipboardManager.setPrimaryClip(clip)
    }
}
