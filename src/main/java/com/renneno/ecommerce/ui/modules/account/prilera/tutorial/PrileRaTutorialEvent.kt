package com.renneno.ecommerce.ui.modules.account.prilera.tutorial

import app.ui.screens3.ScreenViewModel

/** What the ski jumping tutorial asks of its view model (ScreenViewModel). */
sealed interface PrileRaTutorialEvent {
    /** The close icon. */
    object Close : PrileRaTutorialEvent

    /** The last step's button. */
    object Finish : PrileRaTutorialEvent
}

/** Both end the tutorial: no action leads on from it, so back to the start screen it was opened from. */
fun ScreenViewModel.onEvent(event: PrileRaTutorialEvent) = when (event) {
    PrileRaTutorialEvent.Close, PrileRaTutorialEvent.Finish -> navigateBack()
}

/** The other version's name of [onEvent] (its `ScreenEventHandler`). */
fun ScreenViewModel.handleScreenEvent(event: PrileRaTutorialEvent) = onEvent(event)
