package app.compose.wardrobe

/** What the wardrobe screen sends to WardrobeEventHandler: a retry, or a product's tap, add-to-cart or similar products (by sku). */
internal sealed interface WardrobeEvent {
    object Retry : WardrobeEvent
}
