/*
 * Captures the nine values the cart products list needs and renders
 * CartComposables.CartProductsList with them when invoked as a two-argument composable.
 */
package app.ui.compose;

import java.util.List;
import java.util.Map;

import app.swipe.SwipeStateRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateSyncLambda implements Function2 {
   public final List items;
   public final la0.e_2 viewState;
   public final SwipeStateRegistry eventSource;
   public final Map extras;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final Function2 onAction;
   public final Function1 onDismiss;
   public final Function0 onRetry;

   /**
    * The trailing changed argument is not stored; invoke always sends flags derived from 1
    * instead.
    */
   public StateSyncLambda(List items, la0.e_2 viewState, SwipeStateRegistry eventSource, Map extras, Function1 onSelect, Function1 onChange, Function2 onAction, Function1 onDismiss, Function0 onRetry, int changed) {
      this.items = items;
      this.viewState = viewState;
      this.eventSource = eventSource;
      this.extras = extras;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.onAction = onAction;
      this.onDismiss = onDismiss;
      this.onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      r5.n_2 composerImpl = (r5.n_2)composer;
      ((Integer)changed).intValue();
      int flags = r5.i_2.A(1);
      CartComposables.CartProductsList(this.items, this.viewState, this.eventSource, this.extras, this.onSelect, this.onChange, this.onAction, this.onDismiss, this.onRetry, composerImpl, flags);
      return Unit.INSTANCE;
   }
}
