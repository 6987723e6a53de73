package mapping

/** The address mapper that CartAddressMapper keeps a shared instance of (nothing sets or calls it yet). */
class AddressMapper
