package ordersnav

/**
 * Where the online orders' review link leads (declared nowhere; written from OrdersOnlineViewModel.navigateToWriteReviews):
 * the review of the bought products found in the shop, by their skus, or, none found, on without reviews.
 */
class WriteReviewsEvent(val skus: Array<String>)

class NoReviewProductsEvent
