package items

/** A size the customer can choose (declared nowhere; written from the size filters' loading). */
data class SizeItem(val name: String, val id: Int)
