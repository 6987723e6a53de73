package app.product.carousel

/** The product carousel's empty event (declared nowhere in the first commit; written from ValueDispatchLambda's case 0). */
object ProductCarouselNoneEvent : CartOverviewDefaultEvent
