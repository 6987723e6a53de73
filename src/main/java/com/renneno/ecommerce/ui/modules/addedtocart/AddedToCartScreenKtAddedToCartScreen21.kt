/*
 * Routes the added-to-cart screen's UI events to navigation commands, analytics calls and view
 * model actions. Only a back click posts navigation to the cart.
 */
package com.renneno.ecommerce.ui.modules.addedtocart

import app.cart.AddToCartClick
import app.cart.BackClicked
import app.cart.CartClicked
import app.cart.CartCommand
import app.cart.ProductClick
import app.cart.ToggleProductOnWishlist
import app.cart.UiEvent
import app.ui.lambda.NavigateAction
import app.util.newEventModel
import pl.com.renneno.ecommerce.R

internal class AddedToCartScreenKtAddedToCartScreen21(private val viewModel: AddedToCartViewModel) :
  Function1<UiEvent, Unit> {
  override fun invoke(event: UiEvent) {
      val analytics = viewModel.analytics
      // BackClicked and CartClicked are compared by equality as single values, while the other
      // events are matched by type.
      if (event == BackClicked) {
          viewModel.postCommand(NavigateAction(R.id.action_global_to_cart))
          analytics.logClickedShowBasket()
      } else if (event == CartClicked) {
          // A cart click only logs the carousel metadata held in the current state and posts no
          // command.
          analytics.logProductRecommendationViewFromBundle(viewModel.state.value.carouselAnalyticsMetadata)
      } else if (event is ProductClick) {
          val product = event.product
          // A product tap is dropped, without logging, when either the product or its id is null.
          if (product != null) {
             val id = product.id
             if (id != null) {
                analytics.logProductRecommendationFromBundle(product.cachedDetails)
                // The command is built from the product's id and the fixed value 55.
                viewModel.postCommand(newEventModel(id, 55, null, null))
             }
          }
      } else if (event is ToggleProductOnWishlist) {
          viewModel.toggleWishlist(event.product, event.callback)
      } else if (event is AddToCartClick) {
          val product = event.product
          if (product != null) {
             // An add-to-cart click with a null product does nothing.
             viewModel.postCommand(CartCommand(product))
          }
      }
  }
}
