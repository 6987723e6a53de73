package newsui

/** The type of NewsComposables' sharedState (declared nowhere; nothing reads or sets it, so it has no members). */
class SharedState
