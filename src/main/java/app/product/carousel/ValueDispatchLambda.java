/*
 * Builds a no-argument callback that, when run, hands one fixed value to the wrapped Function1 and
 * returns Unit. The kind chosen at construction picks the value: a none event, the boxed longs -1
 * and 1, option singletons, sort orders, click events, navigation events or an attachment error.
 * Each instance sends the same value on every call.
 */
package app.product.carousel;

import app.donation.summary.ClickAddToCart;
import app.donation.summary.ClickBack;
import app.donation.summary.ClickClose;
import app.donation.summary.ClickInfo;
import app.donation.summary.ClickShare;
import app.donation.summary.ClickSwipe;
import app.donation.summary.ClickVariant;
import app.donation.summary.ClickWishlist;
import app.donation.summary.ClickZoom;

import app.navigation.ApplyEvent;
import events.AttachmentError;
import app.navigation.CancelEvent;
import app.navigation.CloseEvent;
import app.navigation.ConfirmEvent;
import app.navigation.OpenEvent;
import app.navigation.ResetEvent;
import app.navigation.SelectEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.loyalty.join.ColorOption;
import app.loyalty.join.FilterOption2;
import app.loyalty.join.SizeOption;

import app.profile.ProductSortDiscount;
import app.profile.ProductSortNewest;
import app.profile.ProductSortPopularity;
import app.profile.ProductSortPrice;
import app.profile.ProductSortRating;

public final class ValueDispatchLambda implements Function0 {
   // Selects the fixed value passed to the callback
   public final int kind;
   /**
    * Raw Function1, so nothing checks at compile time that it accepts the value type its kind
    * sends; the receiver must handle that kind's type.
    */
   public final Function1 callback;

   public ValueDispatchLambda(int kind, Function1 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.callback.invoke(ProductCarouselNoneEvent.INSTANCE);
            break;
         case 1:
            // Kinds 1 and 2 pass boxed Long values -1 and 1, not Integer, because the literals
            // carry the L suffix.
            this.callback.invoke(-1L);
            break;
         case 2:
            this.callback.invoke(1L);
            break;
         case 3:
            // Kinds 3 to 5 send option objects and kinds 6 to 10 send sort objects; each is a
            // shared INSTANCE, so receivers can compare them by identity.
            this.callback.invoke(ColorOption.INSTANCE);
            break;
         case 4:
            this.callback.invoke(FilterOption2.INSTANCE);
            break;
         case 5:
            this.callback.invoke(SizeOption.INSTANCE);
            break;
         case 6:
            this.callback.invoke(ProductSortNewest.INSTANCE);
            break;
         case 7:
            this.callback.invoke(ProductSortPrice.INSTANCE);
            break;
         case 8:
            this.callback.invoke(ProductSortPopularity.INSTANCE);
            break;
         case 9:
            this.callback.invoke(ProductSortRating.INSTANCE);
            break;
         case 10:
            this.callback.invoke(ProductSortDiscount.INSTANCE);
            break;
         case 11:
            // Kinds 11 to 19 send click objects from the donation summary package.
            this.callback.invoke(ClickAddToCart.INSTANCE);
            break;
         case 12:
            this.callback.invoke(ClickWishlist.INSTANCE);
            break;
         case 13:
            this.callback.invoke(ClickShare.INSTANCE);
            break;
         case 14:
            this.callback.invoke(ClickZoom.INSTANCE);
            break;
         case 15:
            this.callback.invoke(ClickVariant.INSTANCE);
            break;
         case 16:
            this.callback.invoke(ClickSwipe.INSTANCE);
            break;
         case 17:
            this.callback.invoke(ClickBack.INSTANCE);
            break;
         case 18:
            this.callback.invoke(ClickClose.INSTANCE);
            break;
         case 19:
            this.callback.invoke(ClickInfo.INSTANCE);
            break;
         case 20:
            // Kinds 20 to 27 send navigation events.
            this.callback.invoke(SelectEvent.INSTANCE);
            break;
         case 21:
            this.callback.invoke(CloseEvent.INSTANCE);
            break;
         case 22:
            this.callback.invoke(OpenEvent.INSTANCE);
            break;
         case 23:
            this.callback.invoke(ConfirmEvent.INSTANCE);
            break;
         case 24:
            this.callback.invoke(CancelEvent.INSTANCE);
            break;
         case 25:
            this.callback.invoke(ResetEvent.INSTANCE);
            break;
         case 26:
            // Kind 26 sends CancelEvent, the same value as kind 24, so the callback cannot tell
            // the two apart.
            this.callback.invoke(CancelEvent.INSTANCE);
            break;
         case 27:
            this.callback.invoke(ApplyEvent.INSTANCE);
            break;
         // Kind 28 and every value outside 0 to 28, negatives included, send AttachmentError; for
         // example, kind 40 or -1 ends up here.
         case 28:
            this.callback.invoke(AttachmentError.INSTANCE);
            break;
         default:
            this.callback.invoke(AttachmentError.INSTANCE);
      }

      // Whatever the callback returns is dropped; invoke always returns Unit.
      return Unit.INSTANCE;
   }
}
