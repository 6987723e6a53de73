package basketball

/**
 * A game of the basketball main screen's games rows (declared nowhere; written from its calls):
 * its id keys the row.
 */
data class BasketballGame(
    val gameId: Int,
)
