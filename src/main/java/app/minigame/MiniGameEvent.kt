package app.minigame

/** The ski jumping game's one-off events (MiniGameViewModel's channel); no file names one of them. */
sealed interface MiniGameEvent
