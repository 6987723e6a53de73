package app.rma2

/** What the return reason screen sends to its view model. */
interface ReturnReasonEvent
