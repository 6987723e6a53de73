package common

import navigation.ErrorState

/** The add-to-cart error screen's state of a product (declared nowhere; written from the older added-to-cart dialog's lambdas). */
object AddToCartErrorFactory {
    fun create(productId: Int, errorCode: Int, title: String?, message: String?) = ErrorState(productId, errorCode, title, message)
}
