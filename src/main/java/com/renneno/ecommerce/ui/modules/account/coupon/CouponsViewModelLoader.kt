/*
 * Builds the coupon screen's adapter list and publishes it to couponGroups, with the loading flag
 * held around the work. Coupons come from the repository, or an empty list when the search query
 * is blank. A header is added when any coupons exist. The coupons are then bucketed by
 * toCouponsGroupType and each bucket is wrapped in a titled CouponsGroup of CouponItems that call
 * back into the view model's actions.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.Coupon
import couponitems.CouponItem
import couponlist.CouponsGroup
import couponlist.CouponsHeader
import coupons.toCouponsGroupType

suspend fun CouponsViewModel.loadData() {
    loading.value = true
    runCatching {
        when {
            // A blank query skips the repository call, so an empty list is published with no
            // header.
            searchQuery.currentQuery().isBlank() -> emptyList()

            else -> welbeNixRepository.getCoupons()
        }
    }.onFailure {
        handleError(it)
    }.onSuccess { coupons ->
        val adapterItems = mutableListOf<Any>()
        if (coupons.isNotEmpty()) {
            adapterItems.add(CouponsHeader())
        }
        val couponsByType: Map<CouponsGroupType, MutableList<Coupon>> = buildMap {
            coupons.forEach { coupon ->
                val type = coupon.toCouponsGroupType()
                getOrPut(type) { mutableListOf() }.add(coupon)
            }
        }
        // Groups follow enum declaration order, not arrival order: a type that first appears late
        // in the coupon list still lands before any type declared after it.
        couponsByType.toList()
            .sortedWith { (type1, _), (type2, _) -> type1.ordinal.compareTo(type2.ordinal) }
            .forEach { (type, coupons) ->
                val items = coupons.map {
                    CouponItem.create(
                        itemFactory,
                        it,
                        emptyList(),
                        this::onCouponClick,
                        this::shareCouponCode,
                        { },
                        false
                    )
                }
                val title = when (type) {
                    CouponsGroupType.STICKERS -> R.string.coupons_stickers_title
                    CouponsGroupType.OFFERS -> R.string.coupons_general_title
                    CouponsGroupType.SPONSORED_LOOK -> R.string.coupons_codes_title
                    // The resulting IllegalStateException is thrown inside onSuccess, outside
                    // runCatching, so handleError never receives it.
                    CouponsGroupType.NONE -> error("Invalid group type")
                }
                val couponsGroup = CouponsGroup(
                    type = type,
                    title = title,
                    shouldDisplayShowAllButton = type != CouponsGroupType.OFFERS,
                    onShowAllButtonClick = this::showAllCouponsByType,
                    items = items
                )
                adapterItems.add(couponsGroup)
            }
        // Any group without items is dropped, while the header is kept.
        couponGroups.value = adapterItems.filter {
            !(it is CouponsGroup && it.items.isEmpty())
        }
    }
    loading.value = false
}
