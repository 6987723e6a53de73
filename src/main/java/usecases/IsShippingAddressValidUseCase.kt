package usecases

/** Tells whether the cart's delivery address can be delivered to (the checkout overview is given it; it calls nothing yet). */
class IsShippingAddressValidUseCase
