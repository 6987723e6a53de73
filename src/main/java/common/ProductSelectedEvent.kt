package common

/** The programme's ad's next button without a stored token (declared nowhere; written from its sender). */
class ProductSelectedEvent
