package com.renneno.ecommerce.ui.modules.account.stickers.error

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithButton
import pl.com.renneno.ecommerce.R

/**
 * The stickers error's content (written from the compiled `stickers/error/StickersErrorComposables.java`, which waits):
 * the error type's title and message and "Go back"; the button and the close icon both call the click.
 */
object StickersErrorComposables {
    @Composable
    fun StickersErrorContent(errorType: StickersErrorType, onClick: () -> Unit) = dialogWithButton(
        stringResource(errorType.titleRes),
        stringResource(R.string.general_go_back),
        onClick,
        onClick,
        stringResource(errorType.messageRes),
    ) {
        Text("!")
    }
}
