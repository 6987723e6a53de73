/*
 * Runs one of two discount code listeners stored on a DiscountCode, chosen by switchId.
 */
package app.ui.compose;

import app.cart6.DiscountCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingLambda0 implements Function0
{
  public final int switchId;
  public final DiscountCode model;

  public ForwardingLambda0(DiscountCode model, int switchId)
  {
    this.switchId = switchId;
    this.model = model;
  }

  @Override
  public final Object invoke() {
    switch (switchId) {
      case 0:
      {
        Function0 function0 = model.onLoginListener;
        // With a null login listener, branch 0 does nothing and still returns Unit.
        if (function0 != null) {
          function0.invoke();
        }
        return Unit.INSTANCE;
      }
      default:
      {
        // Every switchId other than 0 calls onTypeCodeListener without a null check, so that
        // listener must be set.
        model.onTypeCodeListener.invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
