/*
 * Lets one class serve as eighteen different composable callbacks, each built from a content
 * object, an enabled flag and a callback object. The constructors fix switchId either from an
 * argument or to a constant (2, 4, 14 or 16). invoke switches on that value and passes the three
 * stored values, cast to the types the branch needs, into one screen composable together with the
 * Composer. Most branches forward directly with fixed changed flags. Branch 14 instead reads a
 * landing page state, remembers a click action and builds a text field itself.
 */
package app.ui.compose;

import app.address.ReturnAddressUiState;
import app.compose.lambdas.DayModel;
import app.cart6.CartPriceDetails;
import app.composable.ComposableLambdaFactory;
import app.filters.ColorItemState;
import app.ui.address.AddressFormContent;
import app.lambdas.FragmentAction;
import app.layout.SizeModifiers;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.cart2.CartOverviewPaymentMethod;
import app.receipt.ReceiptScannerState;
import app.reflect.CarouselPropertyRefs;
import app.runtime.ComposeState;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.MutableState;
import app.stickers2.StickersScannerUiState;
import app.ui.rma2.ReturnSelectProductUiModel;
import app.ui.compose4.AppTextFieldKt;
import app.util.CancelOrderScreens;

import com.renneno.ecommerce.data.api.models.CancelReason;
import com.renneno.ecommerce.data.api.models.CartAddress;
import com.renneno.ecommerce.data.api.models.LandingPage;
import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsContentKt;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsScreenKt;
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerScreenKt;
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsScreenKt;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresComposablesKt;
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockLambda implements Function2
{
  /**
   * Chooses the branch in invoke: 0 to 16 each have a case, and any other value falls to the
   * stickers scanner default.
   */
  public final int switchId;
  public final boolean enabled;
  /**
   * content and callback are plain Objects whose real types depend on switchId, and callback is
   * not always a function: branches 1, 7 and 8 cast it to Modifier, 14 to MutableState and 16 to
   * String. If the constructor arguments do not match switchId, the error shows up only as a
   * ClassCastException when invoke runs.
   */
  public final Object callback;
  public final Object content;

  /**
   * Fixes branch 4, the guest cart error. The modifier is kept in content and onClick in callback.
   */
  public ComposeBlockLambda(int flags, Modifier modifier, Function0 onClick, boolean enabled)
  {
    switchId = 4;
    this.enabled = enabled;
    this.callback = onClick;
    this.content = modifier;
  }

  /**
   * The branch is taken from the last argument, paramInt2. selectedItem goes to content and
   * onItemSelected to callback.
   */
  public ComposeBlockLambda(boolean ambassadorsState, Object selectedItem, Function1 onItemSelected, int paramInt, int paramInt2)
  {
    switchId = paramInt2;
    this.enabled = ambassadorsState;
    this.content = selectedItem;
    this.callback = onItemSelected;
  }

  /**
   * Same idea as the constructor above but with the object first: content, enabled and callback
   * are stored as given, and the branch is again the last argument.
   */
  public ComposeBlockLambda(Object object, boolean paramBoolean, Object paramObject1, int paramInt, int paramInt2) {
    switchId = paramInt2;
    this.content = object;
    this.enabled = paramBoolean;
    this.callback = paramObject1;
  }

  /**
   * Fixes branch 2, the colour filter item, with the click action in callback and the item state
   * in content.
   */
  public ComposeBlockLambda(Function0 paramFunction0, ColorItemState paramColorItemState, boolean paramBoolean, int paramInt)
  {
    switchId = 2;
    this.callback = paramFunction0;
    this.content = paramColorItemState;
    this.enabled = paramBoolean;
  }

  /**
   * Fixes branch 16. Here both content and callback hold Strings, which invoke passes as the two
   * text arguments of the delivery info section.
   */
  public ComposeBlockLambda(int flags, String first, String second, boolean enabled)
  {
    switchId = 16;
    this.content = first;
    this.callback = second;
    this.enabled = enabled;
  }

  /**
   * Fixes branch 14, which needs the fragment in content and the landing page MutableState in
   * callback.
   */
  public ComposeBlockLambda(LandingPageFragment landingPageFragment, MutableState state, boolean paramBoolean)
  {
    switchId = 14;
    this.content = landingPageFragment;
    this.callback = state;
    this.enabled = paramBoolean;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    Composer composer = (Composer)paramObject1;
    Integer integer = (Integer)paramObject2;
    switch (switchId) {
      case 0:
      {
        CartComposables.CartPriceSummary((CartPriceDetails)content, enabled, (Function0)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 1:
      {
        ProductStoresComposablesKt.showStoreList((List)content, enabled, (Modifier)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 2:
      {
        Function0 function0 = (Function0)callback;
        ColorItemState colorItemState = (ColorItemState)content;
        FiltersColorScreenKt.ColorItem(function0, colorItemState, enabled, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 3:
      {
        List list = (List)content;
        Function0 function0 = (Function0)callback;
        AgreementSettingsContentKt.BlogNotificationsSection(list, enabled, function0, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 4:
      {
        Function0 function0 = (Function0)callback;
        Modifier modifier = (Modifier)content;
        // GuestCartError takes its parameters in a different order from the other callees: the
        // flags come first and enabled comes last.
        CartErrorScreenKt.GuestCartError(ComposerUtils.updateChangedFlags(1), modifier, function0, composer, enabled);
        return Unit.INSTANCE;
      }
      case 5:
      {
        BlogPushSettingsScreenKt.BlogPushSettingsToggle((String)content, enabled, (Function1)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 6:
      {
        // Branch 6 stores two functions: content becomes the callee's second argument and callback
        // its third, after enabled.
        Function1 function1 = (Function1)content;
        Function1 function2 = (Function1)callback;
        LoginConsentsScreenKt.RegulationsCheckbox(enabled, function1, function2, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 7:
      {
        CartOverviewComposables.AddressSection((CartAddress)content, enabled, (Modifier)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 8:
      {
        CartOverviewComposables.PaymentMethodSection((CartOverviewPaymentMethod)content, enabled, (Modifier)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 9:
      {
        AccountEventsCalendarKt.DayColumn((DayModel)content, enabled, (Function1)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 10:
      {
        ReturnSelectProductsScreenKt.ProductItem((ReturnSelectProductUiModel)content, enabled, (Function0)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 11:
      {
        ReceiptScannerComposablesKt.ReceiptScannerContent((ReceiptScannerState)content, enabled, (Function1)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 12:
      {
        CancelOrderScreens.CancelReasonItem((CancelReason)content, enabled, (Function0)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 13:
      {
        // ReturnAddressContent takes enabled before the state object, unlike most branches, which
        // take the content object first.
        ReturnAddressScreenKt.ReturnAddressContent(enabled, (ReturnAddressUiState)content, (Function1)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 14:
      {
        LandingPageFragment landingPageFragment = (LandingPageFragment)content;
        ComposeState state = (MutableState)callback;
        int j = integer.intValue();
        CarouselPropertyRefs[] delegatedProperties = LandingPageFragment.delegatedProperties;
        // For j = 3, shouldExecute gets 1 and true; for j = 2, it gets 0 and false. A false result
        // calls skipToGroupEnd instead of building the text field.
        if (composer.shouldExecute(j & 0x1, (j & 0x3) != 2)) {
          LandingPage landingPage = (LandingPage)state.getValue();
          String str1;
          if (landingPage != null) {
            str1 = landingPage.title;
          } else {
            str1 = null;
          }
          // A missing page and a page with a null title both become the empty string, so the text
          // field never receives null; for example, a state holding null yields "".
          String str3 = str1 == null ? "" : str1;
          Modifier modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
          boolean changed = composer.changed(landingPageFragment);
          // On the first composition nothing has been remembered yet, so the value read here is
          // ComposerEmpty.EMPTY, which also forces the action to be created.
          Object object = composer.rememberedValue();
          // Recreate the click action only when the fragment changed.
          if (changed || object == ComposerEmpty.EMPTY) {
            object = new FragmentAction(24, landingPageFragment);
            composer.updateRememberedValue(object);
          }
          // The text field gets the remembered action, the title text and a full-width modifier.
          // Its composable content lambda is built from enabled, the fragment and the same state
          // object the title was read from.
          AppTextFieldKt.AppTextField((Function0)object, str3, modifier, 0, false, null, null, ComposableLambdaFactory.composableLambda(-1202460488, new AddressFormContent(enabled, landingPageFragment, state, 8), composer), composer, 12583296, 120);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 15:
      {
        RennenoStoreUiModel rennenoStoreUiModel = (RennenoStoreUiModel)content;
        Function0 function0 = (Function0)callback;
        ReturnStoreSearchScreenKt.StoreItem(rennenoStoreUiModel, enabled, function0, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 16:
      {
        String str1 = (String)content;
        String str2 = (String)callback;
        ProductShippingInfoComposablesKt.DeliveryInfoSection(str1, str2, enabled, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      default:
      {
        // Any switchId above 16 or below 0 reaches the stickers scanner content.
        StickersScannerScreenKt.StickersScannerContent((StickersScannerUiState)content, enabled, (Function1)callback, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
    }
  }
}
