package navargs

import com.renneno.ecommerce.data.api.models.WelbeNixCoupon

/** The WelbeNix coupon details' arguments, read by its view model from the saved state: the coupon, and whether it shows as a dialog. */
data class ClothesMachineDetailsArgs(@JvmField val coupon: WelbeNixCoupon, @JvmField val isDialog: Boolean = true)
