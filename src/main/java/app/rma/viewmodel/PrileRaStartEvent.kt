package app.rma.viewmodel

/** What the ski jumping start screen asks of its view model (ReturnsViewModel). */
sealed interface PrileRaStartEvent {
    /** The standard mode: on to the game. */
    object StartGame : PrileRaStartEvent

    /** "How to play": the tutorial. */
    object OpenTutorial : PrileRaStartEvent

    /** "End the game": back where the game was entered from. */
    object EndGame : PrileRaStartEvent
}

/** The start screen's events: each leads to its screen (the start's actions) or back. */
fun ReturnsViewModel.onEvent(event: PrileRaStartEvent) = when (event) {
    PrileRaStartEvent.StartGame -> postCommand(ActionPrileRaStartToPrileRaGame())
    PrileRaStartEvent.OpenTutorial -> postCommand(ActionPrileRaStartToPrileRaTutorial())
    PrileRaStartEvent.EndGame -> navigateBack()
}
