/*
 * Handles a camera-permission result for one of two scanner fragments, chosen by variant: 0 means
 * ScannerFragment, any other value means CouponScannerFragment. a() reads the result as a Boolean
 * and acts only when the fragment's t() returns true. A grant starts the camera. A denial sends
 * ScannerFragment to its permission-denied screen and leaves CouponScannerFragment as it is. b()
 * returns a reference to the same fragment's onRequestCameraPermissionResult, and equals and
 * hashCode both go through that reference, so two callbacks are equal exactly when their
 * references are.
 */
package app.navigation3

import app.jalrinia.NavigationHelper
import app.ui.base2.BindingFragment
import app.util.CouponDuplicateFragmentAccess
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.CouponScannerFragment
import com.renneno.ecommerce.ui.modules.scanner.ScannerFragment
import j70.i_2
import kotlin.jvm.internal.FunctionReferenceImpl
import m1.a_2
import u60.f_2

class CameraPermissionCallback(
    val obj: BindingFragment,
    val variant: Int,
) : a_2<Any?>,
    i_2 {
    override fun a(p0: Any?) {
        if (variant == 0) {
            // A result that is not a Boolean throws ClassCastException here.
            val granted = p0 as Boolean
            val fragment = this.obj as ScannerFragment
            if (fragment.t()) {
                if (granted) {
                    fragment.startCamera()
                } else {
                    NavigationHelper.navigate(
                        CouponDuplicateFragmentAccess.findNavController(fragment),
                        ScannerPermissionDeniedDirections(),
                        null,
                    )
                }
            }
        } else {
            val granted = p0 as Boolean
            val fragment = this.obj as CouponScannerFragment
            if (fragment.t() && granted) {
                fragment.startCamera()
            }
        }
    }

    override fun b(): f_2<*> =
        if (variant == 0) {
            FunctionReferenceImpl(
                1,
                this.obj as ScannerFragment,
                ScannerFragment::class.java,
                "onRequestCameraPermissionResult",
                "onRequestCameraPermissionResult(Z)V",
                0,
            )
        } else {
            FunctionReferenceImpl(
                1,
                this.obj as CouponScannerFragment,
                CouponScannerFragment::class.java,
                "onRequestCameraPermissionResult",
                "onRequestCameraPermissionResult(Z)V",
                0,
            )
        }

    override fun equals(p0: Any?): Boolean =
        if (p0 as? a_2<*> != null && p0 as? i_2 != null) {
            // The other object need not be this class; any a_2 that is also an i_2 matches when
            // its b() reference equals this one's.
            b() == (p0 as i_2).b()
        } else {
            false
        }

    override fun hashCode(): Int = b().hashCode()
}
