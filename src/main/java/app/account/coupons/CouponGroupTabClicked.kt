package app.account.coupons

import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

/**
 * Carries the group whose tab was selected.
 */
internal data class CouponGroupTabClicked(
    val groupType: CouponGroupType
) : DescriptionContent
