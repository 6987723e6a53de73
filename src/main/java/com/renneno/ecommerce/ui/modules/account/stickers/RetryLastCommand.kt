package com.renneno.ecommerce.ui.modules.account.stickers

/** Sends the last posted navigation command again (the stickers screen's return from its regulations). */
internal fun StickersViewModel.retryLastCommand() {
    commandChannel.value?.let { commandChannel.setEvent(it) }
}
