/*
 * Turns typed event sinks into callbacks that take a raw value. Each adapter is an extension on a
 * function from some action or token type. It returns a new lambda that captures that sink, wraps
 * the received value in one matching event class and invokes the sink once. Nothing is filtered or
 * validated, so empty strings and any Int pass straight through.
 */
package app.cart.invoice

import account.EmailChange
import account.FormAction
import app.account.emailchange.EmailChangeAction
import app.account.emailchange.EmailChanged
import app.account.emailchange.PasswordChange
import app.account.emailchange.PasswordChangeAction
import app.coupon2.CouponAction
import app.coupon2.CouponClicked
import app.coupon2.CouponGroupClicked
import app.coupon2.ProductAddToCartClicked
import app.coupon2.ProductClicked
import app.nav.reviews.Action
import app.nav.reviews.ReviewContentChanged
import app.nav.reviews.ReviewNicknameChanged
import app.nav.reviews.ReviewProductAddToCartClicked
import app.nav.reviews.ReviewProductClicked
import app.nav.reviews.ReviewStarClickedEvent
import app.orders.WardrobeAction
import app.orders.WardrobeAddToCartClicked
import app.orders.WardrobeProductClicked
import app.orders.WardrobeSimilarProductsClicked
import app.ui.productdetails.FornalDescriptionChecked
import app.ui.productdetails.ProductDetailsAction
import app.ui.productdetails.UrlLinkClicked
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

/**
 * Example: sink.textTokenAdapter()("a") calls sink(TextToken("a")). The thirteen String adapters
 * down to titleTokenAdapter differ only in the Token class they build.
 */
private fun ((Token) -> Unit).textTokenAdapter(): (String) -> Unit =
    { invoke(TextToken(it)) }

private fun ((Token) -> Unit).nameTokenAdapter(): (String) -> Unit =
    { invoke(NameToken(it)) }

private fun ((Token) -> Unit).pathTokenAdapter(): (String) -> Unit =
    { invoke(PathToken(it)) }

private fun ((Token) -> Unit).idTokenAdapter(): (String) -> Unit =
    { invoke(IdToken(it)) }

private fun ((Token) -> Unit).keyTokenAdapter(): (String) -> Unit =
    { invoke(KeyToken(it)) }

private fun ((Token) -> Unit).labelTokenAdapter(): (String) -> Unit =
    { invoke(LabelToken(it)) }

private fun ((Token) -> Unit).slugTokenAdapter(): (String) -> Unit =
    { invoke(SlugToken(it)) }

private fun ((Token) -> Unit).messageTokenAdapter(): (String) -> Unit =
    { invoke(MessageToken(it)) }

private fun ((Token) -> Unit).codeTokenAdapter(): (String) -> Unit =
    { invoke(CodeToken(it)) }

private fun ((Token) -> Unit).typeTokenAdapter(): (String) -> Unit =
    { invoke(TypeToken(it)) }

private fun ((Token) -> Unit).valueTokenAdapter(): (String) -> Unit =
    { invoke(ValueToken(it)) }

private fun ((Token) -> Unit).urlTokenAdapter(): (String) -> Unit =
    { invoke(UrlToken(it)) }

private fun ((Token) -> Unit).titleTokenAdapter(): (String) -> Unit =
    { invoke(TitleToken(it)) }

/**
 * The three wardrobe adapters feed a WardrobeAction sink, and each wraps the same String in a
 * different click event.
 */
private fun ((WardrobeAction) -> Unit).wardrobeProductClicked(): (String) -> Unit =
    { invoke(WardrobeProductClicked(it)) }

private fun ((WardrobeAction) -> Unit).wardrobeAddToCartClicked(): (String) -> Unit =
    { invoke(WardrobeAddToCartClicked(it)) }

private fun ((WardrobeAction) -> Unit).wardrobeSimilarProductsClicked(): (String) -> Unit =
    { invoke(WardrobeSimilarProductsClicked(it)) }

private fun ((ProductDetailsAction) -> Unit).urlLinkClicked(): (String) -> Unit =
    { invoke(UrlLinkClicked(it)) }

/**
 * Takes the Boolean from a checked-state change and forwards it as FornalDescriptionChecked.
 */
private fun ((ProductDetailsAction) -> Unit).checkedFornalChanged(): (Boolean) -> Unit =
    { invoke(FornalDescriptionChecked(it)) }

/**
 * Coupon product adapters pass the Product object itself into the event, not an id string.
 */
private fun ((CouponAction) -> Unit).productClicked(): (Product) -> Unit =
    { invoke(ProductClicked(it)) }

private fun ((CouponAction) -> Unit).productAddToCartClicked(): (Product) -> Unit =
    { invoke(ProductAddToCartClicked(it)) }

private fun ((CouponAction) -> Unit).couponClicked(): (String) -> Unit =
    { invoke(CouponClicked(it)) }

/**
 * The group click carries a CouponGroupType rather than a String.
 */
private fun ((CouponAction) -> Unit).couponGroupClicked(): (CouponGroupType) -> Unit =
    { invoke(CouponGroupClicked(it)) }

/**
 * Review adapters target the Action type from the reviews package, so any sink of that type
 * receives these events.
 */
private fun ((Action) -> Unit).reviewProductAddToCartClicked(): (Product) -> Unit =
    { invoke(ReviewProductAddToCartClicked(it)) }

/**
 * Forwards the star number as given, with no range check here, so 0 or 7 reaches the sink
 * unchanged.
 */
private fun ((Action) -> Unit).starClicked(): (Int) -> Unit =
    { invoke(ReviewStarClickedEvent(it)) }

private fun ((Action) -> Unit).nicknameChanged(): (String) -> Unit =
    { invoke(ReviewNicknameChanged(it)) }

private fun ((Action) -> Unit).contentChanged(): (String) -> Unit =
    { invoke(ReviewContentChanged(it)) }

private fun ((Action) -> Unit).reviewProductClicked(): (Product) -> Unit =
    { invoke(ReviewProductClicked(it)) }

/**
 * Unlike emailChanged below, this feeds a FormAction sink with EmailChange rather than an
 * EmailChangeAction sink.
 */
private fun ((FormAction) -> Unit).formEmailChanged(): (String) -> Unit =
    { invoke(EmailChange(it)) }

private fun ((EmailChangeAction) -> Unit).emailChanged(): (String) -> Unit =
    { invoke(EmailChanged(it)) }

/**
 * Wraps the new password text in PasswordChange for a PasswordChangeAction sink.
 */
private fun ((PasswordChangeAction) -> Unit).passwordChanged(): (String) -> Unit =
    { invoke(PasswordChange(it)) }
