package basketball

/**
 * A stadium of the basketball main screen's stadium rows (declared nowhere; written from its
 * calls): its link keys and labels the row.
 */
data class BasketballStadium(
    val link: String,
)
