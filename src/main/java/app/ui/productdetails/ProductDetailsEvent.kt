package app.ui.productdetails

/** What the product's details screen hands its view model (written from its callers: PageSelected, UrlLinkClicked, FornalDescriptionChecked and these). */
interface ProductDetailsEvent

/** Load the details again. */
object Retry : ProductDetailsEvent

/** Open the explanation of the simplified ("fornal") description. */
object ShowFornalInfo : ProductDetailsEvent
