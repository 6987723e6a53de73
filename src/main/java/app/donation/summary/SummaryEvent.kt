package app.donation.summary

/**
 * The clothes giving away summary's events (declared nowhere in the first commit, written from its handler, which
 * names them): the bar's close, the continue button (ClickBack: it sends the form), the address's edit (ClickInfo),
 * and the ticks of the agreements, each its own event.
 */
sealed interface SummaryEvent

data object ClickClose : SummaryEvent
data object ClickBack : SummaryEvent
data object ClickInfo : SummaryEvent
data object ClickAddToCart : SummaryEvent
data object ClickWishlist : SummaryEvent
data object ClickShare : SummaryEvent
data object ClickZoom : SummaryEvent
data object ClickVariant : SummaryEvent
data object ClickSwipe : SummaryEvent
