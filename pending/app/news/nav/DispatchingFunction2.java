/*
 * Renders one composable screen, dialog or list item for a Compose host. The constructor fixes a
 * variant number and a target object, and each invoke call picks a switch branch by that number,
 * casts the target to the type that branch expects, and hands it with the Composer to either a
 * fragment's own content method or a top-level composable function. Branches for one feature often
 * sit next to each other, such as a fragment branch followed by the branch that draws its view
 * model's screen. The incoming changed argument is never read, and every path returns
 * Unit.INSTANCE.
 */
package app.news.nav;

import com.renneno.ecommerce.data.api.models.PageElement;
import com.renneno.ecommerce.ui.modules.account.help.HelpScreenKt;
import com.renneno.ecommerce.ui.modules.account.help.HelpViewModel;
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactFragment;
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactScreenKt;
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactViewModel;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsViewModel;
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexComposablesKt;
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexFragment;
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexFragment;
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.quantity.ClaimQuantityDialogFragment;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreViewsKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchFragment;
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialFragment;
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialKt;
import com.renneno.ecommerce.ui.modules.basketball.news.BasketballNewsFragment;
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartBottomDialog;
import com.renneno.ecommerce.ui.modules.dashboard.store.nearby.StoreNearbyDialogFragment;
import com.renneno.ecommerce.ui.modules.dashboard.store.nearby.StoreNearbyScreenKt;
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorFragment;
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorScreenKt;
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorViewModel;
import com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationDialogFragment;
import com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationViewModel;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoFragment;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoKt;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoViewModel;
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionFragment;
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionScreenKt;
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import newsui.NewsComposables;

import composeruntime.Composer;
import composeruntime.ComposerUtils;

import app.util.TelnoBexKt;
import presentation.ReturnStoreViewModel;
import app.ui.storenearby.StoreNearbyViewModel;
import ambassador.details.AmbassadorContentBlockUiModel;
import telnobex.ClaimSelectProductUiModel;
import app.ui.model.ProductComposablesKt;
import app.account.brilemex.FavoriteStoresViewModel;
import app.ui.screens3.ScreenViewModel;

/**
 * Composable content lambda; {@code variant} selects what is rendered for {@code target}.
 */
public final class DispatchingFunction2 implements Function2 {
    /**
     * Branch selector read by the switch in invoke. Values 0 to 28 pick a numbered case. Any other
     * value, including a negative one, falls to the default branch, which treats target as a
     * ReturnStoreSearchFragment.
     */
    public final int variant;
    /**
     * The object handed to the chosen branch. Its runtime type must match the branch's cast, or
     * invoke throws ClassCastException. It is typed as Object so one class can serve all 30
     * branches.
     */
    public final Object target;

    /**
     * The middle int is accepted but never stored or read, so only target and variant affect
     * rendering. Both fields are final, so one instance renders the same branch on every call.
     */
    public DispatchingFunction2(Object target, int ignored, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * The Composer arrives as the first argument and a changed-flags value as the second, which is
     * ignored. The switch is the only work done, and each branch makes exactly one render call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (variant) {
            case 0:
                {
                    // Fragment branches like this one call the fragment's content method with the
                    // flags first and the Composer second. That is the reverse of the order used
                    // by the top-level composable branches.
                    BasketballNewsFragment fragment = (BasketballNewsFragment) target;
                    // The Composer cast is the same in every branch. Passing anything else as the
                    // first argument throws ClassCastException before anything is rendered.
                    Composer composer = (Composer) composerArg;
                    // updateChangedFlags gets the constant 1 rather than the caller's changed
                    // value, so the flags the caller passed have no effect on this call.
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BasketballNewsViewModel viewModel = (BasketballNewsViewModel) target;
                    Composer composer = (Composer) composerArg;
                    // View-model branches pass the model, then the Composer, then the flags. The
                    // screen receives the same instance that was stored at construction.
                    NewsComposables.BasketballNewsScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    GiftCardLocatorFragment fragment = (GiftCardLocatorFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    GiftCardLocatorViewModel viewModel = (GiftCardLocatorViewModel) target;
                    Composer composer = (Composer) composerArg;
                    GiftCardLocatorScreenKt.GiftCardLocatorScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ProductPersonalizationDialogFragment fragment = (ProductPersonalizationDialogFragment) target;
                    Composer composer = (Composer) composerArg;
                    // Dialog fragments use dialogContent instead of screenContent. If a dialog is
                    // stored under a screen variant, it fails at the cast, not at the call.
                    fragment.dialogContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ProductPersonalizationViewModel viewModel = (ProductPersonalizationViewModel) target;
                    Composer composer = (Composer) composerArg;
                    ProductPersonalizationScreenKt.ProductPersonalizationScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    HelpViewModel viewModel = (HelpViewModel) target;
                    Composer composer = (Composer) composerArg;
                    // Help appears here only as a view-model branch. No fragment branch for it
                    // sits in this switch.
                    HelpScreenKt.HelpScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    AmbassadorDetailsFragment fragment = (AmbassadorDetailsFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    AmbassadorContentBlockUiModel block = (AmbassadorContentBlockUiModel) target;
                    Composer composer = (Composer) composerArg;
                    // This branch renders a single content block model rather than a whole screen,
                    // so the switch also serves per-item content.
                    AmbassadorDetailsScreenKt.AmbassadorContentBlock(block, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    AmbassadorDetailsViewModel viewModel = (AmbassadorDetailsViewModel) target;
                    Composer composer = (Composer) composerArg;
                    AmbassadorDetailsScreenKt.AmbassadorDetailsScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    TelnoBexFragment fragment = (TelnoBexFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    RennenoStoreUiModel store = (RennenoStoreUiModel) target;
                    Composer composer = (Composer) composerArg;
                    // Renders one store row. The target here is a UI model, not a view model or a
                    // fragment.
                    ReturnStoreViewsKt.RennenoStoreItem(store, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ReturnStoreViewModel viewModel = (ReturnStoreViewModel) target;
                    Composer composer = (Composer) composerArg;
                    ReturnStoreViewsKt.ReturnStoreScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    PrileRaTutorialFragment fragment = (PrileRaTutorialFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    Composer composer = (Composer) composerArg;
                    // The target is cast to ScreenViewModel, a more general type than the
                    // feature-specific view models in the other branches, and passed to the
                    // tutorial screen.
                    PrileRaTutorialKt.PrileRaTutorialScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    BasketballStartBottomDialog dialog = (BasketballStartBottomDialog) target;
                    Composer composer = (Composer) composerArg;
                    // A bottom dialog, drawn through dialogContent like the dialog fragments in
                    // cases 4, 16 and 27.
                    dialog.dialogContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    StoreNearbyDialogFragment fragment = (StoreNearbyDialogFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.dialogContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    StoreNearbyViewModel viewModel = (StoreNearbyViewModel) target;
                    Composer composer = (Composer) composerArg;
                    StoreNearbyScreenKt.StoreNearbyScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ProductReturnInfoFragment fragment = (ProductReturnInfoFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    ProductReturnInfoViewModel viewModel = (ProductReturnInfoViewModel) target;
                    Composer composer = (Composer) composerArg;
                    // The view model is not created here. It must already exist when this lambda
                    // is constructed with variant 19.
                    ProductReturnInfoKt.ProductReturnInfoScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    SurveyQuestionFragment fragment = (SurveyQuestionFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    SurveyQuestionViewModel viewModel = (SurveyQuestionViewModel) target;
                    Composer composer = (Composer) composerArg;
                    SurveyQuestionScreenKt.SurveyQuestionScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    PageElement element = (PageElement) target;
                    Composer composer = (Composer) composerArg;
                    // Only this branch seeds updateChangedFlags with 49 instead of 1. Binary
                    // 110001 sets two bits beyond the low one, so changing it affects this branch
                    // alone.
                    ProductComposablesKt.PageElementContent(element, composer, ComposerUtils.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ContactFragment fragment = (ContactFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ContactViewModel viewModel = (ContactViewModel) target;
                    Composer composer = (Composer) composerArg;
                    // Cases 23 and 24 form a pair: one renders the contact fragment, the other
                    // renders its view model's screen directly.
                    ContactScreenKt.ContactScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    BrileMexFragment fragment = (BrileMexFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    FavoriteStoresViewModel viewModel = (FavoriteStoresViewModel) target;
                    Composer composer = (Composer) composerArg;
                    // Accepts a FavoriteStoresViewModel and passes it to BrileMexScreen. Case 25
                    // renders the related fragment.
                    BrileMexComposablesKt.BrileMexScreen(viewModel, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ClaimQuantityDialogFragment fragment = (ClaimQuantityDialogFragment) target;
                    Composer composer = (Composer) composerArg;
                    // The target is the claim quantity dialog fragment itself, not a view model.
                    fragment.dialogContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ClaimSelectProductUiModel product = (ClaimSelectProductUiModel) target;
                    Composer composer = (Composer) composerArg;
                    // Another item-level branch, alongside 8, 11 and 22. It renders one claim
                    // product model through a top-level function.
                    TelnoBexKt.ClaimSelectProductContent(product, composer, ComposerUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for variant 29 and for any value outside 0 to 28. It renders only if
                    // target really is a ReturnStoreSearchFragment; otherwise the cast throws.
                    ReturnStoreSearchFragment fragment = (ReturnStoreSearchFragment) target;
                    Composer composer = (Composer) composerArg;
                    fragment.screenContent(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
        }
    }
}
