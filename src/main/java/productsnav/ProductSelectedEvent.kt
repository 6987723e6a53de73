package productsnav

/** A product chosen in a list (declared nowhere; written from the order products' click): its SKU. */
data class ProductSelectedEvent(val sku: String)
