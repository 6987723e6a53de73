/*
 * Lets one class act as fourteen different composable callbacks. invoke casts its arguments to a
 * Composer and an Integer, then switches on switchId to choose which screen composable to draw,
 * passing it routeName and screenTitle. Most branches forward straight to a single composable with
 * freshly computed changed flags. Branch 8 instead builds a padded, vertically centred layout node
 * itself and emits a weighted mode description and an offset skeleton inside it. All fields are
 * fixed at construction, so one instance always draws the same branch.
 */
package app.compose.wardrobe;

import androidx.compose.ui.node.d_2;

import app.checks.Requirements;
import app.layout.Arrangement;
import app.layout.BoxLayout;
import app.layout.BoxMeasureScope;
import app.layout.LayoutWeight;
import app.layout.ModifierFactory;
import app.modifier.Alignment;
import app.modifier.AlignmentVertical;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeCompanion;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.screens.ScreenComposables;
import app.util.SharedComposables;

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsScreenKt;
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsComposablesKt;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreViewsKt;
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt;
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeComposeKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2
{
  /**
   * Chooses the branch in invoke: the values 0 to 12 each have their own case, and every other
   * value falls to the default claim-success header.
   */
  public final int switchId;
  /**
   * routeName and screenTitle are passed, in this order, as the first two arguments of whichever
   * composable the chosen branch calls.
   */
  public final String routeName;
  public final String screenTitle;

  /**
   * Builds an instance for the branch given by switchId and keeps the two strings for every later
   * invoke.
   */
  public ScreenContentLambda(int flags, int switchId, String routeName, String screenTitle)
  {
    this.switchId = switchId;
    this.routeName = routeName;
    this.screenTitle = screenTitle;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    Composer composer = (Composer)paramObject1;
    Integer integer = (Integer)paramObject2;
    switch (switchId) {
      case 0:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        WardrobeComposeKt.showQuantityAndSize(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 1:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        DeliveryPointsScreenKt.EmptyState(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 2:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        SharedComposables.TitleWithValue(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 3:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        RmaProductsScreenKt.ProductAttribute(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 4:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        AccountCouponsScreenKt.EmptyState(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 5:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        ScreenComposables.ScreenContent(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 6:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        ReturnSelectProductsScreenKt.ProductInfoRow(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 7:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        OrderProductsComposablesKt.OrderProductDetailLines(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 8:
      {
        // The caller's flags decide whether anything is drawn. For i = 3, shouldExecute gets 1 and
        // true; for i = 2, it gets 0 and false. When it returns false, skipToGroupEnd is called
        // and no node is emitted.
        int i = integer.intValue();
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
          ModifierCompanion companion = ModifierCompanion.INSTANCE;
          // The padding of 16 wraps the whole node; the two children get their own modifiers
          // further down.
          Modifier boxModifier = ModifierFactory.padding(companion, 16);

          AlignmentVertical alignment = Alignment.centerVertically;
          // The measure policy arranges children from the start and centres them vertically. The
          // key hash and the composition local map are captured before the node starts, because
          // they are written onto it right after.
          BoxMeasureScope boxMeasureScope = BoxLayout.measurePolicy(Arrangement.start, alignment, composer, 48);
          int hashCode = Long.hashCode(composer.compoundKeyHash);
          CompositionContext compositionContext = composer.currentCompositionLocalMap();
          Modifier modifier = androidx.compose.ui.b_2.c(boxModifier, composer);
          ComposeNodeCompanion.instance.getClass();
          Function0 factory = d_2.b;
          // A new node is created through the factory only while the composer is inserting;
          // otherwise the existing node is reused. In both cases the following updateNode calls
          // write the measure policy, locals, key hash and modifier onto it.
          composer.startReusableNode();
          if (composer.inserting) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          }
          ComposerUtils.updateNode(boxMeasureScope, d_2.f, composer);
          ComposerUtils.updateNode(compositionContext, d_2.e, composer);
          ComposerUtils.updateKeyHash(composer, hashCode, d_2.g);
          ComposerUtils.applyNode(d_2.h, composer);
          ComposerUtils.updateNode(modifier, d_2.d, composer);
          if (!(1.0F > 0.0)) {
            Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
          }
          // ModeDescription receives a weight of 1.0 (second argument true) as its modifier, while
          // Skeleton gets an offset of -12 and 0 and the fixed value 6 as its flags.
          LayoutWeight weight = new LayoutWeight(1.0F, true);
          PrileRaStartScreenKt.ModeDescription(routeName, screenTitle, weight, composer, 0);
          PrileRaStartScreenKt.Skeleton(ModifierFactory.offset(companion, -12, 0), composer, 6);
          // end(true) closes the node opened by startReusableNode. Both children must be emitted
          // before this call so that they are placed inside that node.
          composer.end(true);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 9:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        AmbassadorDetailsScreenKt.LabeledText(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 10:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        TelnoBexScreenKt.ProductInfo(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 11:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        ReturnStoreViewsKt.InfoRow(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      case 12:
      {
        int i = ComposerUtils.updateChangedFlags(1);
        ProductShippingInfoComposablesKt.ReturnsInfo(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
      default:
      {
        // Reached for any switchId outside 0 to 12; unlike the numbered branches, it passes 7
        // rather than 1 to updateChangedFlags.
        int i = ComposerUtils.updateChangedFlags(7);
        ClaimSuccessScreenKt.ClaimSuccessHeader(routeName, screenTitle, composer, i);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Shortcut constructor for branch 8, the only branch that builds its own layout node instead of
   * forwarding to a single composable.
   */
  public ScreenContentLambda(String routeName, String screenTitle)
  {
    switchId = 8;
    this.routeName = routeName;
    this.screenTitle = screenTitle;
  }
}
