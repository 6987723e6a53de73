/*
 * Draws one of seven loading, empty or screen composables with a single stored Modifier, selected
 * by a switchId fixed at construction. The Integer argument to invoke is not read; each branch
 * passes its own fixed value through ComposerUtils.updateChangedFlags.
 */
package app.ui.compose;

import app.modifier.Modifier;
import app.orderpayment.compose.PaymentComposablesKt;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.model.ProductComposablesKt;

import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsScreenKt;
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingContent;
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda3 implements Function2
{
  public final int switchId;
  /**
   * The only data passed on: every branch hands this modifier and the Composer to its callee.
   */
  public final Modifier modifier;

  public ForwardingLambda3(int flags, int switchId, Modifier modifier)
  {
    this.switchId = switchId;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    Composer composer = (Composer)paramObject1;
    Integer integer = (Integer)paramObject2;
    switch (switchId) {
      case 0:
      {
        // Branches 0, 1 and 3 pass 1 to updateChangedFlags, while branches 2, 4, 5 and the default
        // pass 7. Changing one of these values changes the flags the callee receives.
        int i = ComposerUtils.updateChangedFlags(1);
        CartComposables.EmptyCartView(modifier, composer, i);
        return Unit.INSTANCE;
      }
      case 1:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        DonationBoxesScreenKt.BoxesFooter(modifier, composer, i);
        return Unit.INSTANCE;
      }
      case 2:
      {
        int i = ComposerUtils.updateChangedFlags(7);
        PaymentComposablesKt.showLoader(modifier, composer, i);
        return Unit.INSTANCE;
      }
      case 3:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        PrileRaRankingContent.renderNoResults(modifier, composer, i);
        return Unit.INSTANCE;
      }
      case 4:
      {
        int i = ComposerUtils.updateChangedFlags(7);
        AmbassadorsScreenKt.AmbassadorsScreen(modifier, composer, i);
        return Unit.INSTANCE;
      }
      case 5:
      {
        int i = ComposerUtils.updateChangedFlags(7);
        PrileRaStartScreenKt.Skeleton(modifier, composer, i);
        return Unit.INSTANCE;
      }
      default:
      {
        // Reached for switchId 6 and for any value outside 0 to 5.
        int i = ComposerUtils.updateChangedFlags(7);
        ProductComposablesKt.LoadingIndicator(modifier, composer, i);
        return Unit.INSTANCE;
      }
    }
  }
}
