/*
 * Wraps eleven composable targets in one Function2, so any of them can be passed around as the
 * same callback type. The constructor fixes kind, the enabled flag and the click callback, and
 * invoke routes p0 (cast to n_2) together with those values to the chosen target. Most kinds
 * forward the flag unchanged to a shown function. Kind 4 instead builds an elevated button inline
 * and also reads p1 as an Int.
 */
package account.nav

import app.ui.compose4.ElevatedButton
import availability.AvailabilityDialogButton
import com.renneno.ecommerce.ui.modules.account.SettingsMenuItem
import com.renneno.ecommerce.ui.modules.account.coupons.groups.ActiveCouponsEmptyState
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonSignIn
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.SubmitButton
import g6.l_2
import n6.s_2
import pl.com.renneno.ecommerce.R
import r5.i_2
import r5.n_2
import t4.c_2
import t4.w1_2
import theme.AppColors
import app.util.ea

// Composable callbacks taking an enabled flag and a click callback; kind picks which one runs.
class AccountComposeAction(
   private val kind: Int,
   private val isEnabled: Boolean,
   private val callback: () -> Unit
) : Function2<Any?, Any?, Unit> {
   /**
    * Every branch except 4 ignores p1 and casts p0 to n_2, so a p0 of another type throws
    * ClassCastException before the target runs.
    */
   override fun invoke(p0: Any?, p1: Any?) {
      when (kind) {
         0 -> {
            SettingsMenuItem(i_2.A(1), callback, p0 as n_2, isEnabled)
         }

         1 -> {
            AvailabilityDialogButton(i_2.A(1), callback, p0 as n_2, isEnabled)
         }

         2 -> {
            com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.NextButton(
               i_2.A(1), callback, p0 as n_2, isEnabled
            )
         }

         3 -> {
            ActiveCouponsEmptyState(i_2.A(1), callback, p0 as n_2, isEnabled)
         }

         4 -> {
            val composer = p0 as n_2
            val changed = p1 as Int
            // p1 is read as an Int of flag bits: for example 2 gives O(0, false) and 3 gives O(1,
            // true); when O returns false the block is skipped and R() is called instead.
            if (composer.O(changed and 1, (changed and 3) != 2)) {
               // Here isEnabled decides whether the button is emitted at all; both paths, each
               // with its own X call, then reach the single p(false) below.
               if (isEnabled) {
                  composer.X(-1830826480)
                  val backgroundColor: Long = AppColors.White
                  val contentColor: Long = AppColors.Black
                  // The header string is formatted with one empty argument and uppercased to form
                  // the button label.
                  val textContent: String =
                     ea.e(R.string.loyalty_card_personalization_header, arrayOf(""), composer)
                        .uppercase()
                  val modifier = c_2.C(w1_2.d(l_2.b, 1.0f), 16f, 0.0f, 2)
                  ElevatedButton(
                     textContent, callback, modifier,
                     false, s_2(backgroundColor),
                     s_2(contentColor), 0L, 0L, false, null, null, null, composer, 221568, 0, 4040
                  )
               } else {
                  composer.X(-1833188339)
               }
               composer.p(false)
            } else {
               composer.R()
            }
         }

         5 -> {
            com.renneno.ecommerce.ui.modules.account.rma.claim.bank.NextButton(
               i_2.A(1), callback, p0 as n_2, isEnabled
            )
         }

         6 -> {
            com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.NextButton(
               i_2.A(1), callback, p0 as n_2, isEnabled
            )
         }

         7 -> {
            ClaimReasonSignIn(i_2.A(1), callback, p0 as n_2, isEnabled)
         }

         8 -> {
            com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.NextButton(
               i_2.A(1), callback, p0 as n_2, isEnabled
            )
         }

         9 -> {
            com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.NextButton(
               i_2.A(1), callback, p0 as n_2, isEnabled
            )
         }

         else -> {
            // Any kind outside 0 to 9, negative values included, lands here.
            SubmitButton(i_2.A(1), callback, p0 as n_2, isEnabled)
         }
      }
   }
}
