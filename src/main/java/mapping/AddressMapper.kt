package mapping

/** The address mapper that CartAddressMapper keeps a shared reference to (declared nowhere; nothing calls a member of it). */
class AddressMapper
