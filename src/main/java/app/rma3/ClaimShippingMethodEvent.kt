package app.rma3

/**
 * What another version's claim shipping method step sends its handler (declared nowhere; written from
 * `ClaimShippingMethodEventHandler`'s branches): the agreement box tapped (`claimshippingmethod.AgreementClick`), submit
 * and back (the product pick's `telnobex.SubmitClick` and `BackClick`). The built screen sends its own
 * `ClaimShippingMethodEvent`.
 */
interface ClaimShippingMethodEvent
