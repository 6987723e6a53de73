/*
 * Implements one Function1 whose behaviour is fixed by caseIndex at construction, so each instance
 * always runs the same branch against its captured value. Every branch first casts captured and
 * the argument p1 to the types that branch expects, and a mismatch throws ClassCastException. The
 * branches post fragment results through uc.b, navigate, hide the keyboard, drive web views, build
 * Compose list content, update state under locks, and render a type projection as text. Most
 * branches return Unit, while cases 0, 1, 3, 15 and 25 and the default return the value of the
 * call they make.
 */
package app.store

import addresses.AddressUpdateResult
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.cart2.CheckoutAction
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.ui.modules.account.activities.student.mail.StudentMailFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsFragment
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.availability.notify.AvailabilityNotifyFragment
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesFragment
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsFragment
import com.renneno.ecommerce.ui.modules.cart.overview.delivery.CartOverviewDeliveryDialog
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesDialog
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesFragment
import com.renneno.ecommerce.ui.modules.passreset.PassResetFragment
import com.renneno.ecommerce.ui.modules.privacypolicy.PrivacyPolicyFragment
import com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortDialogFragment
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialog
import com.renneno.ecommerce.ui.modules.webview.WebViewFragment
import app.databinding.PrivacyPolicyBinding
import databinding.WebViewBinding
import app.core.MessageDialogState
import app.navigation7.ActionGlobalToDashboard
import entries.HistoryEntryContentLambda
import filter.ProductFiltersAdapter
import header.HeaderContentLambda
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import keyboard.hideKeyboard
import app.ui.ListItemTagFunction
import app.ui.loyalty2.LoyaltyHistoryUiState
import messages.showMessageDialog
import navigation.navigate
import app.util.uc
import app.util.xc_2

/** Shared function object; [caseIndex] selects which behaviour runs for the [captured] value. */
class SwitchLambda(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
    /**
     * The value of the when expression is the return value, and any caseIndex outside 0 to 28
     * falls into the else branch, which expects a j70.y_2 as captured.
     */
    override operator fun invoke(p1: Any?): Any? {
        var property: Fragment? = null
        return when (caseIndex) {
            // Passes the owner's coroutine context and the file to g_2, then returns whatever that
            // call builds.
            0 -> { val owner = captured as oa0.d_2
                val file = p1 as File
                val context: CoroutineContext = owner.d
                androidx.datastore.core.g_2(context, file)
            }
            // The argument is cast only to enforce its type, and the result of task.call() is
            // returned unchanged.
            1 -> { val task = captured as dz.f1_2
                (p1 as qe.a_2)
                task.call() }
            2 -> { val state = captured as de.m_2
                val db = p1 as re.a_2
                // Overwrites any value that state.g held before.
                state.g = db
                Unit }
            3 -> { val helper = captured as androidx.room.c_2
                val config = p1 as de.a_2
                helper.g(config) }
            // The argument is only type-checked, then the fragment's controller navigates with the
            // dashboard action.
            4 -> { val fragment = captured as RmaDetailsFragment
                (p1 as i1.p_2)
                xc_2.b(fragment).f(ActionGlobalToDashboard())
                Unit }
            5 -> { val dialog = captured as DonationBoxesDialog
                // A result is posted only when the argument is true, so false does nothing.
                if (p1 as Boolean) {
                    val bundle = Bundle.EMPTY
                    uc.b(dialog, "ClothesGivingAwayRulesFragment", bundle)
                }
                Unit }
            6 -> { val notifier = captured as e6.v_2
                // All reads and writes of scopeMap happen while holding notifier.g. The !!
                // assertions throw NullPointerException if i or b is null at call time.
                synchronized(notifier.g) {
                    val scopeMap = notifier.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    // Create and register the read set for the current scope on first use
                    if (reads == null) {
                        reads = i4.c0_2()
                        scopeMap.c = reads
                        scopeMap.f.m(scope, reads)
                    }
                    // The read set is created only while scopeMap.c is null, so later calls for
                    // the same scope reuse the registered set.
                    scopeMap.b(p1, token, scope, reads)
                }
                Unit }
            7 -> { val fragment = captured as CartOverviewFragment
                (p1 as i1.p_2)
                fragment.getViewModel().back()
                Unit }
            8 -> { val fragment = captured as WebViewFragment
                (p1 as i1.p_2)
                val binding = fragment.getBinding() as WebViewBinding
                // Going back is attempted only when history exists, so at the first page this
                // branch does nothing.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                }
                Unit }
            9 -> { val fragment = captured as StudentMailFragment
                val error = p1 as Throwable
                val message = error.message
                // An error whose message is null shows no toast.
                if (message != null) {
                    fragment.showToast(message)
                }
                Unit }
            10 -> { val fragment = captured as LoginFragment
                val loggedIn = p1 as Boolean?
                val activity = fragment.getActivity()
                // A fragment with no attached activity skips hiding the keyboard.
                if (activity != null) {
                    hideKeyboard(activity)
                }
                Unit }
            11 -> { val fragment = captured as CartOverviewAddressesFragment
                // The refresh result is posted only for successful address updates.
                if ((p1 as AddressUpdateResult).isSuccess) {
                    val bundle = Bundle.EMPTY
                    uc.b(fragment, "cart_address_refresh", bundle)
                }
                Unit }
            12 -> { val fragment = captured as DonationRulesFragment
                val directions = p1 as md.b0_2?
                if (directions != null) {
                    navigate(xc_2.b(fragment), directions, null)
                }
                Unit }
            13 -> { val fragment = captured as PassResetFragment
                val success = p1 as Boolean?
                val activity = fragment.getActivity()
                if (activity != null) {
                    hideKeyboard(activity)
                }
                Unit }
            14 -> { val holder = captured as g2.p0_2
                val error = p1 as Throwable?
                holder.j = null
                Unit }
            15 -> { val factory = captured as g2.b1_2
                val config = p1 as j2.l_2
                val camera = factory.a
                synchronized(camera.c) {
                    // check throws IllegalStateException when camera.d is already true, and
                    // because it runs inside the lock, the test and the call below happen as one
                    // step.
                    check(!camera.d)
                    val counter = j2.o_2.b
                    // The suffix comes from incrementAndGet, so if the counter stood at 4 the name
                    // is "CameraGraph-5", and the next call produces "CameraGraph-6".
                    val name = "CameraGraph-" + ca0.b_2.b.incrementAndGet(counter)
                    camera.c(config, j2.o_2(name))
                } }
            16 -> { val drawable = captured as Drawable
                val scope = p1 as p6.d_2
                // For example, a width of 100.5f and a height of 50f give bounds (0, 0, 100, 50),
                // because toInt truncates the fractional part.
                val canvas = scope.b0().v()
                // The packed size holds the width bits in the high half and the height bits in the low half
                drawable.setBounds(0, 0, Float.fromBits((scope.e() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.e() and 0xffffffffL).toInt()).toInt())
                drawable.draw(n6.d_2.a(canvas))
                Unit }
            17 -> { val manager = captured as androidx.fragment.app.f_2?
                val container = p1 as FragmentContainerView
                // When the manager is null, no fragment is looked up and nothing is removed.
                if (manager != null) {
                    property = manager.E(container.getId())
                }
                // The transaction is built only when a fragment sits in the container with that id
                // and manager.T() returns false. It passes the fragment to j and ends with g.
                if (property != null && !manager!!.T()) {
                    val transaction = oa.a_2(manager)
                    transaction.j(property)
                    transaction.g()
                }
                Unit }
            18 -> { val fragment = captured as CartOverviewCouponsFragment
                val cart = p1 as Cart
                val bundle = Bundle()
                // The cart travels as a Parcelable under the key "cart", so the receiver must read
                // it back with that same key.
                bundle.putParcelable("cart", cart)
                uc.b(fragment, "cart_discount_coupon_result", bundle)
                Unit }
            19 -> { val holder = captured as h5.c_2
                val event = p1 as e5.a_2
                // Forwards the event to holder.I0 together with a value derived from the holder.
                holder.I0.m(event, h7.i_2.h(holder, androidx.compose.ui.platform.h_2.b))
                Unit }
            20 -> { val event = captured as e5.a_2
                (p1 as Function1<Any?, Any?>).invoke(event)
                Unit }
            21 -> { val state = captured as LoyaltyHistoryUiState
                val scope = p1 as v4.f_2
                val points = state.points
                // A header item keyed "Header" is added only when points is non-null, and its
                // value is converted with toInt.
                if (points != null) {
                    val value = points.toInt()
                    val header = HeaderContentLambda(value, 6)
                    v4.f_2.e(scope, "Header", androidx.compose.runtime.internal.a_2(header, 1212638108, true), 1)
                }
                val entries = state.historyEntries
                val size = entries.size
                val key = ListItemTagFunction(entries, 13)
                val content = HistoryEntryContentLambda(entries, state, 1)
                // Adds one item per history entry, with keys produced by ListItemTagFunction, so
                // an empty list adds no entries while the header may still appear.
                scope.f(size, null, key, androidx.compose.runtime.internal.a_2(content, 2039820996, true))
                Unit }
            22 -> { val dialog = captured as CartOverviewDeliveryDialog
                val action = p1 as CheckoutAction
                // The action is selected before the dialog is dismissed, so the view model holds
                // the choice by the time the dialog closes.
                dialog.viewModel.select(action)
                dialog.dismissDialog()
                Unit }
            23 -> { val fragment = captured as ProductSortDialogFragment
                val option = p1 as SortOption
                val bundle = Bundle()
                // The receiver must read "sort_result_value" from the bundle delivered under
                // "sort_result_key".
                bundle.putSerializable("sort_result_value", option)
                uc.b(fragment, "sort_result_key", bundle)
                Unit }
            24 -> { val adapter = captured as ProductFiltersAdapter
                val list = p1 as List<*>
                // Hands the whole list to the adapter's z method.
                adapter.z(list)
                Unit }
            25 -> { val provider = captured as androidx.compose.foundation.text.contextmenu.provider.a_2
                (p1 as r5.c0_2)
                c5.l0_2(5, provider) }
            26 -> { val fragment = captured as AvailabilityNotifyFragment
                if (p1 as Boolean) {
                    // Runs only when the argument is true, and requireActivity throws
                    // IllegalStateException if the fragment is not attached.
                    val requireActivity = fragment.requireActivity()
                    hideKeyboard(requireActivity)
                }
                Unit }
            27 -> { val fragment = captured as PrivacyPolicyFragment
                // The HTML string is loaded with a fixed base URL, the text/html MIME type and
                // utf-8 encoding.
                val html = p1 as String
                (fragment.getBinding() as PrivacyPolicyBinding).webView.loadDataWithBaseURL("https://shop.example", html, "text/html", "utf-8", null)
                Unit }
            28 -> { val dialog = captured as ProductCarouselBottomSheetDialog
                val error = p1 as MessageDialogState
                // Keeps the dialog returned by showMessageDialog in messageDialog, replacing any
                // earlier reference.
                dialog.messageDialog = showMessageDialog(dialog, error)
                Unit }
            else -> { val mapper = captured as j70.y_2
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A star projection has a null variance and renders as "*".
                if (variance == null) {
                    "*"
                } else {
                    // A j70.y_2 type is rendered with d(true), and any other type uses toString.
                    // For example, OUT with the type String yields "out kotlin.String".
                    val typeString = (type as? j70.y_2)?.d(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in ".plus(typeString)
                        KVariance.OUT -> "out ".plus(typeString)
                    }
                } }
        }
    }
}
