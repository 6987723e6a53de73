package app.product.carousel

/** An event of the product carousel's screen (declared nowhere in the first commit; its events name it): handled by its view model. */
interface CartOverviewDefaultEvent
