/*
 * Turns a one-argument UI callback into typed actions. The index fixed at construction picks which
 * action class the incoming argument is wrapped in, and the wrapped action goes to the stored
 * handler. A screen builds one instance per callback slot and hands it in where something like
 * (String) -> Unit is expected. The availability content uses index 0 for email edits and index 1
 * for link clicks. The handler's return value is dropped. Calls share no state beyond the two
 * constructor values.
 */
package app.availability4

import app.account.coupons.CouponClicked
import app.account.coupons.CouponGroupTabClicked
import app.account.profile.CurrentPasswordChange
import app.account.profile.NewPasswordChange
import app.account.profile.NewPasswordRepeatChange
import app.address.ApartmentChange
import app.address.BuildingChange
import app.address.CityChange
import app.address.CountryChange
import app.address.FirstNameChange
import app.address.LastNameChange
import app.address.PhoneChange
import app.address.PostcodeChange
import app.address.PrefixChange
import app.address.RegionChange
import app.address.StreetChange
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import order.navigation.AddReviewClicked
import order.navigation.OrderClicked
import order.navigation.ProductAddToCartClicked
import order.navigation.ProductClicked
import order.navigation.RepaymentClicked
import order.navigation.RepaymentDifferentMethodClicked

/**
 * caseIndex is read on every invoke, so an instance keeps the behaviour it was built with. The
 * cast of function is unchecked: a handler whose parameter type does not accept the action built
 * for caseIndex is not caught at construction and only fails when invoke passes that action on.
 */
internal class ActionFunction(
    private val caseIndex: Int,
    function: Function1<*, *>,
) : Function1<Any?, Unit> {

    // Shared by screens whose handlers take different action types.
    @Suppress("UNCHECKED_CAST")
    private val aVal = function as Function1<Any, Any?>

    /**
     * Each branch casts item to the type its action needs and then asserts it non-null. A null
     * item throws NullPointerException at the !!, and an item of another type throws
     * ClassCastException at the cast; in both cases the handler is never called.
     */
    override fun invoke(item: Any?) {
        when (caseIndex) {
            0 -> {
                // For example, the email field passing "a@b" yields EmailChanged(email = "a@b"),
                // which is handed to the handler.
                val text = item as String?
                aVal.invoke(
                    EmailChanged(
                        email = text!!,
                    ),
                )
            }

            1 -> {
                val uri = item as String?
                aVal.invoke(
                    LinkClicked(
                        url = uri!!,
                    ),
                )
            }

            // Builds the same EmailChanged as index 0, so either index has the same effect.
            2 -> {
                val text = item as String?
                aVal.invoke(
                    EmailChanged(
                        email = text!!,
                    ),
                )
            }

            // Builds the same LinkClicked as index 1.
            3 -> {
                val uri = item as String?
                aVal.invoke(
                    LinkClicked(
                        url = uri!!,
                    ),
                )
            }

            // The only branch that takes a CouponGroupType; a String item here fails at the cast.
            4 -> {
                val couponGroupType = item as CouponGroupType?
                aVal.invoke(
                    CouponGroupTabClicked(
                        groupType = couponGroupType!!,
                    ),
                )
            }

            5 -> {
                val text = item as String?
                aVal.invoke(
                    CouponClicked(
                        couponId = text!!,
                    ),
                )
            }

            // Builds the same CouponClicked as index 5.
            6 -> {
                val text = item as String?
                aVal.invoke(
                    CouponClicked(
                        couponId = text!!,
                    ),
                )
            }

            // This is the order details' ProductClicked keyed by SKU string, not the
            // order.navigation ProductClicked used at index 23, which takes a Product.
            7 -> {
                val text = item as String?
                aVal.invoke(
                    app.account.orders.ProductClicked(
                        productSku = text!!,
                    ),
                )
            }

            8 -> {
                val text = item as String?
                aVal.invoke(
                    CurrentPasswordChange(
                        password = text!!,
                    ),
                )
            }

            9 -> {
                val text = item as String?
                aVal.invoke(
                    NewPasswordChange(
                        password = text!!,
                    ),
                )
            }

            10 -> {
                val text = item as String?
                aVal.invoke(
                    NewPasswordRepeatChange(
                        password = text!!,
                    ),
                )
            }

            // Indices 11 to 22 each wrap the text into one address field change, always under the
            // parameter name value.
            11 -> {
                val text = item as String?
                aVal.invoke(
                    CountryChange(
                        value = text!!,
                    ),
                )
            }

            12 -> {
                val text = item as String?
                aVal.invoke(
                    PrefixChange(
                        value = text!!,
                    ),
                )
            }

            13 -> {
                val text = item as String?
                aVal.invoke(
                    PhoneChange(
                        value = text!!,
                    ),
                )
            }

            14 -> {
                val text = item as String?
                aVal.invoke(
                    LastNameChange(
                        value = text!!,
                    ),
                )
            }

            15 -> {
                val text = item as String?
                aVal.invoke(
                    StreetChange(
                        value = text!!,
                    ),
                )
            }

            16 -> {
                val text = item as String?
                aVal.invoke(
                    BuildingChange(
                        value = text!!,
                    ),
                )
            }

            17 -> {
                val text = item as String?
                aVal.invoke(
                    ApartmentChange(
                        value = text!!,
                    ),
                )
            }

            18 -> {
                val text = item as String?
                aVal.invoke(
                    PostcodeChange(
                        value = text!!,
                    ),
                )
            }

            19 -> {
                val text = item as String?
                aVal.invoke(
                    FirstNameChange(
                        value = text!!,
                    ),
                )
            }

            20 -> {
                val text = item as String?
                aVal.invoke(
                    CityChange(
                        value = text!!,
                    ),
                )
            }

            // Builds CityChange exactly as index 20 does.
            21 -> {
                val text = item as String?
                aVal.invoke(
                    CityChange(
                        value = text!!,
                    ),
                )
            }

            22 -> {
                val text = item as String?
                aVal.invoke(
                    RegionChange(
                        value = text!!,
                    ),
                )
            }

            // Takes a whole Product, unlike the SKU-keyed branch at index 7; a String item here
            // throws at the cast.
            23 -> {
                val product = item as Product?
                aVal.invoke(
                    ProductClicked(
                        product = product!!,
                    ),
                )
            }

            // Indices 24 to 27 pass the same incrementId string to different order actions, and 28
            // repeats the AddReviewClicked of 24.
            24 -> {
                val text = item as String?
                aVal.invoke(
                    AddReviewClicked(
                        incrementId = text!!,
                    ),
                )
            }

            25 -> {
                val text = item as String?
                aVal.invoke(
                    OrderClicked(
                        incrementId = text!!,
                    ),
                )
            }

            26 -> {
                val text = item as String?
                aVal.invoke(
                    RepaymentClicked(
                        incrementId = text!!,
                    ),
                )
            }

            27 -> {
                val text = item as String?
                aVal.invoke(
                    RepaymentDifferentMethodClicked(
                        incrementId = text!!,
                    ),
                )
            }

            28 -> {
                val text = item as String?
                aVal.invoke(
                    AddReviewClicked(
                        incrementId = text!!,
                    ),
                )
            }

            else -> {
                // Catch-all for every index not matched above, such as 29 or -1: it wraps a
                // Product into ProductAddToCartClicked. An out-of-range index given a String item
                // therefore fails at this cast.
                val product = item as Product?
                aVal.invoke(
                    ProductAddToCartClicked(
                        product = product!!,
                    ),
                )
            }
        }
    }
}
