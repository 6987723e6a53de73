/*
 * Renders the product carousel bottom sheet in two levels chosen by kind. Kind 0 runs inside
 * AppScaffold.Content and passes it a new instance of this class with kind 1. That inner instance
 * draws ProductCarouselBottomSheetScreen with the dialog's view model. Each level skips its body
 * when the composer reports no work.
 */
package app.product.carousel;

import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialog;
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialogViewModel;
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetScreenKt;

import composelambda.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import reflect.CarouselPropertyRefs;

import runtime.Composer;

import theme.AppScaffold;

public final class ProductCarouselLambda implements Function2 {
   // 0: scaffold wrapper, otherwise: carousel screen content
   public final int kind;
   /**
    * Shared by both levels: the inner instance is built with this same dialog, so the screen
    * always reads that dialog's view model.
    */
   public final ProductCarouselBottomSheetDialog dialog;

   public ProductCarouselLambda(ProductCarouselBottomSheetDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      ProductCarouselBottomSheetDialog dialog = this.dialog;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      switch (kind) {
         case 0: {
            CarouselPropertyRefs[] properties = ProductCarouselBottomSheetDialog.delegatedProperties;
            // Arithmetic on the mask: changed = 2 passes 0 and false, and changed = 3 passes 1 and
            // true. When the composer declines, skipToGroupEnd moves past the group's stored
            // content instead of running the body.
            if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               composer.skipToGroupEnd();
            } else {
               AppScaffold.Content(ComposableLambdaFactory.composableLambda(1403224909, new ProductCarouselLambda(dialog, 1), composer), composer, 6);
            }

            return Unit.INSTANCE;
         }
         default: {
            CarouselPropertyRefs[] properties = ProductCarouselBottomSheetDialog.delegatedProperties;
            if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               composer.skipToGroupEnd();
            } else {
               // The lazy view model is resolved here, when the inner level's body first runs, not
               // when the lambda is built.
               ProductCarouselBottomSheetScreenKt.ProductCarouselBottomSheetScreen((ProductCarouselBottomSheetDialogViewModel)dialog.viewModelLazy.getValue(), composer, 0);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
