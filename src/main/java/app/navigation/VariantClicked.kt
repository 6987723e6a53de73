package app.navigation

/** The card's variant row: the label of the tapped variant's first attribute. */
data class VariantClicked(val value: String) : ProductEvent
