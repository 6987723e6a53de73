package restore

/** Sets the last chosen payment method again (the checkout overview is given it; it calls nothing yet). */
class RestoreSavedPaymentMethodUseCase
