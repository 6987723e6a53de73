package telnobex

import app.rma3.ClaimShippingMethodEvent

/** What the claim's product selection screen sends to its view model (declared nowhere; written from the view model's handler). */
sealed interface TelnoBexEvent

/** The top bar's back arrow (also the other version's claim shipping method's back). */
data object BackClick : TelnoBexEvent, ClaimShippingMethodEvent

/** The NEXT button: go on to the reason with the picked product (also the other version's claim shipping method's submit). */
data object SubmitClick : TelnoBexEvent, ClaimShippingMethodEvent
