/*
 * Forwards a DiscountCode to one of four cart discount composables chosen by switchId, reusing the
 * changed flags captured at construction instead of the Integer passed to invoke.
 */
package app.ui.compose;

import app.cart6.DiscountCode;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda2 implements Function2
{
  public final int switchId;
  public final DiscountCode model;
  /**
   * Flags captured when this lambda was created; they are reused on every invoke.
   */
  public final int changedFlags;

  public ForwardingLambda2(DiscountCode model, int changedFlags, int switchId)
  {
    this.switchId = switchId;
    this.model = model;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    Composer composer = (Composer)paramObject1;
    ((Integer)paramObject2).intValue();
    switch (switchId) {
      case 0:
      {
        // Bit 0x1 is always set before updating: a changedFlags of 6 is passed on as 7, and 7
        // stays 7.
        int i = ComposerUtils.updateChangedFlags(changedFlags | 0x1);
        CartComposables.CartAppliedDiscounts(model, composer, i);
        return Unit.INSTANCE;
      }
      case 1:
      {
        int i = ComposerUtils.updateChangedFlags(changedFlags | 0x1);
        CartComposables.CartDiscountCodeGuestDescription(model, composer, i);
        return Unit.INSTANCE;
      }
      case 2:
      {
        int i = ComposerUtils.updateChangedFlags(changedFlags | 0x1);
        CartComposables.CartDiscountCodeGuest(model, composer, i);
        return Unit.INSTANCE;
      }
      default:
      {
        // Reached for switchId 3 and for any value outside 0 to 2; it draws the non-guest
        // description.
        int i = ComposerUtils.updateChangedFlags(changedFlags | 0x1);
        CartComposables.CartDiscountCodeDescription(model, composer, i);
        return Unit.INSTANCE;
      }
    }
  }
}
