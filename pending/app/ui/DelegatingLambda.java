/*
 * Re-invokes one of two product composables with arguments captured at construction. The first
 * constructor sets kind 0 and renders a carousel via renderProductsCarousel; the second sets kind
 * 1 and renders a lazy list via renderProductCarouselLazy. Both constructors fill the same fields,
 * and invoke casts the stored source back according to kind. invoke performs no shouldExecute
 * check and always calls the target composable.
 */
package app.ui;

import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;

public final class DelegatingLambda implements Function2 {
   public final int kind;
   /**
    * Holds a ProductsCarouselUiModel when kind is 0 and a ProductsListUiModel when kind is 1.
    * invoke casts by kind, so any mismatch would throw ClassCastException.
    */
   public final Object source;
   public final Function0 onAction;
   public final Function1 onSelect;
   public final Function2 onChange;
   public final Function1 onDismiss;
   public final Function1 onResult;
   public final Modifier style;
   /**
    * Change flags from the original call; invoke ORs in 1 before passing them through
    * ComposerUtils.updateChangedFlags.
    */
   public final int flags;

   public DelegatingLambda(ProductsCarouselUiModel source, Function0 onAction, Function1 onSelect, Function2 onChange, Function1 onDismiss, Function1 onResult, Modifier style, int flags) {
      this.kind = 0;
      this.source = source;
      this.onAction = onAction;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.onDismiss = onDismiss;
      this.onResult = onResult;
      this.style = style;
      this.flags = flags;
   }

   /**
    * This constructor takes onDismiss before onChange, the reverse of the carousel constructor.
    * Kind 1 passes them to renderProductCarouselLazy in that same order, so the two signatures
    * must stay aligned.
    */
   public DelegatingLambda(ProductsListUiModel source, Function0 onAction, Function1 onSelect, Function1 onDismiss, Function2 onChange, Function1 onResult, Modifier style, int flags) {
      this.kind = 1;
      this.source = source;
      this.onAction = onAction;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.onChange = onChange;
      this.onResult = onResult;
      this.style = style;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      switch (this.kind) {
         case 0:
            ProductsCarouselUiModel carousel = (ProductsCarouselUiModel)this.source;
            Composer composer = (Composer)p0;
            Function0 action = this.onAction;
            Function1 select = this.onSelect;
            Function2 change = this.onChange;
            Function1 dismiss = this.onDismiss;
            Function1 result = this.onResult;
            Modifier modifier = this.style;
            ((Integer)p1).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
            ViewHolderComposablesKt.renderProductsCarousel(carousel, action, select, change, dismiss, result, modifier, composer, changedFlags);
            return Unit.INSTANCE;
         default:
            ProductsListUiModel list = (ProductsListUiModel)this.source;
            Composer listComposer = (Composer)p0;
            Function0 listAction = this.onAction;
            Function1 listSelect = this.onSelect;
            Function1 listDismiss = this.onDismiss;
            Function2 listChange = this.onChange;
            Function1 listResult = this.onResult;
            Modifier listModifier = this.style;
            ((Integer)p1).intValue();
            int listFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
            ViewHolderComposablesKt.renderProductCarouselLazy(list, listAction, listSelect, listDismiss, listChange, listResult, listModifier, listComposer, listFlags);
            return Unit.INSTANCE;
      }
   }
}
