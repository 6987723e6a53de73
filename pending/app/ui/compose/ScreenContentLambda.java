/*
 * Wraps one Function0 and one int into a two-argument composable that renders one of eleven
 * screens or dialogs, chosen by kind. For kind 0 the int is a count shown in a badge, and the
 * incoming int is checked before anything is drawn. For every other kind the int is instead the
 * change flags handed to the target composable, and the incoming int is ignored. Each branch
 * passes the same action through, so the caller decides what a button or dismissal does.
 */
package app.ui.compose;

import app.callbacks.ProductComponents;
import app.compose.lambdas.AccountComponents;
import app.ui.coupon.QrErrorDialog;
import app.ui.dialog.DialogComposables;
import app.ui.military.MilitarySuccessScreen;
import app.ui.model.ProductComposablesKt;
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsComposables;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorComposables;
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesComposables;
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductGalleryComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.layout.s4_2;

public final class ScreenContentLambda implements Function2 {
   // Selects which screen content is rendered.
   public final int kind;
   public final Function0 action;
   /**
    * Its meaning depends on kind: it is the badge count for kind 0 and change flags otherwise.
    */
   public final int value;

   /**
    * Both leading parameters are plain ints, so passing value and kind in the wrong order still
    * compiles but selects another screen.
    */
   public ScreenContentLambda(int value, int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object position) {
      r5.n_2 composerImpl = (r5.n_2)composer;
      switch (this.kind) {
         case 0: {
            int flags = (Integer)position;
            // The low bit and the test of whether the low two bits equal 2 both go to O. For
            // example, position 2 gives (2 & 3) != 2 as false, while 3 gives true. When O yields
            // false, R runs instead of the badge.
            if (composerImpl.O(flags & 1, (flags & 3) != 2)) {
               // The action is not called here. It is wrapped in ScreenLambda kind 0 inside a
               // keyed composable lambda that the badge renders as its content.
               ProductComposablesKt.CountBadge(null, null, this.value, false, z5.f_2.c(-1342908289, new ScreenLambda(0, this.action), composerImpl), composerImpl, 24576, 11);
            } else {
               composerImpl.R();
            }
            break;
         }
         case 1: {
            ((Integer)position).intValue();
            // Here value acts as change flags with bit 0 forced on, so 0 becomes 1 and 4 becomes 5
            // before A.
            int flags = r5.i_2.A(this.value | 1);
            CartErrorComposables.CartErrorContent(this.action, composerImpl, flags);
            break;
         }
         case 2: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            MilitarySuccessScreen.MilitarySuccessContent(this.action, composerImpl, flags);
            break;
         }
         case 3: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            DonationRulesComposables.DonationRulesContent(this.action, composerImpl, flags);
            break;
         }
         case 4: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            AccountComponents.guestLoyaltyCard(this.action, composerImpl, flags);
            break;
         }
         case 5: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            ProductComponents.GuestLoyaltyCard(this.action, composerImpl, flags);
            break;
         }
         case 6: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            CouponGroupsComposables.CouponGroupsContent(this.action, composerImpl, flags);
            break;
         }
         case 7: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            s4_2.h(this.action, composerImpl, flags);
            break;
         }
         case 8: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            ProductGalleryComposables.ProductGalleryContent(this.action, composerImpl, flags);
            break;
         }
         case 9: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            QrErrorDialog.showErrorDialog(this.action, composerImpl, flags);
            break;
         }
         // Kind 10 and any other unmatched kind, negatives included, show the non-Ukrainian
         // address error.
         default: {
            ((Integer)position).intValue();
            int flags = r5.i_2.A(this.value | 1);
            DialogComposables.nonUkrainianAddressError(this.action, composerImpl, flags);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Shorter form that fixes kind 0, so value becomes the badge count.
    */
   public ScreenContentLambda(int value, Function0 action) {
      this.kind = 0;
      this.value = value;
      this.action = action;
   }
}
