/*
 * Shared view-model base that adds a product to, or updates it on, the wish list.
 * isProductOnWishList decides which case applies. toggleProductToWishList then picks one
 * repository call, subscribes on the io scheduler and delivers the result on the ui scheduler. It
 * adds the subscription to compositeDisposable. Errors go to processError, and onComplete runs
 * only when the call completes.
 */
package com.renneno.ecommerce.ui.base

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.util.JallaVoHelper
import io.reactivex.rxjava3.kotlin.subscribeBy
import scheduler.SchedulerProvider
import viewmodel.BaseViewModel
import wishlist.WishListRepository

abstract class BaseProductViewModel(
    val productRepository: ProductRepository,
    val wishList: WishListRepository,
    val schedulers: SchedulerProvider,
    val jallaVoHelper: JallaVoHelper
) : BaseViewModel() {

    /**
     * A null product passes a null id to getWishListItem.
     */
    open fun isProductOnWishList(product: Product?): Boolean =
        wishList.getWishListItem(product?.id) != null

    fun toggleProductToWishList(product: Product?, onComplete: () -> Unit) {
        // A null product does nothing, and onComplete is never called.
        product ?: return
        // The !! on the listed branch relies on the same lookup that isProductOnWishList just
        // made.
        compositeDisposable.add(
            (if (isProductOnWishList(product))
                productRepository.updateWishList(wishList.getWishListItem(product.id)!!)
            else {
                // productLiked fires only on the adding branch, before the request is subscribed.
                jallaVoHelper.productLiked(product)
                // Simple products are added by id, and all others by sku.
                if (product.simple) {
                    productRepository.addProductToWishListById(product.id)
                } else {
                    productRepository.addProductToWishList(product.sku)
                }
            }).run {
                subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                        onError = ::processError,
                        onComplete = onComplete
                    )
            }
        )
    }
}
