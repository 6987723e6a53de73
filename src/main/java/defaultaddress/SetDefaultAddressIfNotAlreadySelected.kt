package defaultaddress

/** Sets the customer's default address on a cart that has none (the checkout overview is given it; it calls nothing yet). */
class SetDefaultAddressIfNotAlreadySelected
