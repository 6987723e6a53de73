/*
 * One Function2 class serves as the content callback for many screens. Each instance stores a
 * branch number, an int and two objects. invoke(composer, flags) casts the stored objects to the
 * types its branch expects and forwards them, with the composer, to one composable function. Most
 * branches ignore the incoming flags apart from unboxing them, and instead pass paramInt with its
 * lowest bit set through ComposerUtils.updateChangedFlags. Branches 9 and 28 read the incoming
 * flags to decide whether to run or to skip the group. Every branch returns Unit.INSTANCE, and a
 * branch number paired with objects of the wrong types fails with ClassCastException.
 */
package app.ui.productdetails;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.renneno.ecommerce.data.api.models.BasketballLeague;
import com.renneno.ecommerce.data.api.models.BasketballNews;
import com.renneno.ecommerce.data.api.models.RenneNoStore;
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType;
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListScreenKt;
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioScreenKt;
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactScreenKt;
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsComposablesKt;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexComposablesKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankUi;
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchScreenKt;
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialKt;
import com.renneno.ecommerce.ui.modules.account.stickers.StickersScreenKt;
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorType;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainScreenKt;
import com.renneno.ecommerce.ui.modules.dashboard.store.nearby.NearbyStoreComposablesKt;
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoKt;
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionScreenKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import actions.LeagueSelectAction;
import app.account.contact.ContactUiState;
import app.account.coupons.CouponListUiState;
import app.account.brilemex.BrileMexUiState;
import app.agreement.LeagueItemContent;
import app.compose2.ObdeRioUiState;
import app.compose3.SurveyQuestionUiState;
import app.elrinia.ui.ElriNiaUiState;
import app.lazylist.LazyItemProvider;
import app.navigation5.ProductReturnInfoUiState;
import app.returns2.ReturnStoreSearchUiState;
import app.stickers.StickersUiState;
import app.ui.ambassadors.AmbassadorsUiState;
import app.ui.layout.PaymentMethod2;
import app.ui.layout.Tabs;
import app.ui.layout.Text;
import app.ui.model.ProductBadgesUiModel;
import app.ui.model.ProductComposablesKt;
import app.ui.screens3.TutorialSteps;
import app.ui.support.LazyLayoutItems;
import app.ui4.PhoneNumberParser;
import background.BackgroundKt;
import basketball.BasketballMainUiState;
import claim.ClaimBankUiState;
import telnobex.TelnoBexUiState;
import composelambda.ComposableLambdaFactory;
import fonts.FontWeight;
import lazyitems.LazyItemComposer;
import modifier.Modifier;
import order.OrderProductsUiState;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.FragmentCallback;
import stickers.error.StickersErrorComposables;
import text.TextStyle2;

public final class ContentLambda implements Function2 {
   /**
    * Picks the branch in invoke. Values 0 to 28 each have their own case, and any other value
    * falls through to the stickers error branch.
    */
   public final int switchingId;
   /**
    * Its meaning depends on the branch. In most branches it is the caller's flags, ORed with 1
    * before being passed on. In branch 9 it is the index of the selected league, in 15, 21 and 28
    * it is the item index given to Item, and in 26 it is the first argument of HowItWorksStep.
    */
   public final int paramInt;
   /**
    * First object, usually the UI state or model that the branch renders; invoke casts it, so its
    * type must match what the chosen branch expects.
    */
   public final Object paramValue;
   /**
    * Second object, usually the event callback or a modifier; in branches 15, 21 and 28 it is
    * handed to Item without a cast.
    */
   public final Object paramExtra;

   /**
    * General constructor taking receiver, int, extra and branch, in that order; the two-object
    * constructor below orders its arguments differently.
    */
   public ContentLambda(Object receiver, int paramInt, Object paramExtra, int switchingId) {
      this.switchingId = switchingId;
      this.paramValue = receiver;
      this.paramInt = paramInt;
      this.paramExtra = paramExtra;
   }

   /**
    * Always selects branch 26 and ignores its last argument. For example, new ContentLambda(2,
    * text, weight, 9) still calls HowItWorksStep(2, text, weight, ...).
    */
   public ContentLambda(int paramIntP, String receiverP, FontWeight paramExtraP, int ignoredId) {
      this.switchingId = 26;
      this.paramInt = paramIntP;
      this.paramValue = receiverP;
      this.paramExtra = paramExtraP;
   }

   /**
    * The fourth argument is ignored and the fifth picks the branch; branch 28 is the one whose
    * cast expects a LazyItemProvider.
    */
   public ContentLambda(LazyItemProvider receiver, int paramInt, Object paramExtra, int ignoredFlags, int switchingIdP) {
      this.switchingId = switchingIdP;
      this.paramValue = receiver;
      this.paramInt = paramInt;
      this.paramExtra = paramExtra;
   }

   /**
    * Fills the same fields as the first constructor, but takes both objects first and the int
    * third.
    */
   public ContentLambda(Object object1, Object object2, int paramInt, int switchingId) {
      this.switchingId = switchingId;
      this.paramValue = object1;
      this.paramExtra = object2;
      this.paramInt = paramInt;
   }

   /**
    * The composer argument must be a Composer and the flags argument an Integer; a mismatch in
    * these or in the stored objects throws ClassCastException.
    */
   @Override
   public Object invoke(Object composerArg, Object flagsArg) {
      switch (switchingId) {
         case 0: {
            ProductDetailsUiState detailsUiState = (ProductDetailsUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            // The callee's flags come from the stored paramInt with its lowest bit forced on, not
            // from flagsArg; most branches below repeat this pattern.
            ProductDetailsComposablesKt.ProductDetailsScaffold(detailsUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            Modifier modifier = (Modifier)paramValue;
            Function1 successCallbackLambda = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            BackgroundKt.Background(modifier, successCallbackLambda, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 2: {
            PaymentMethod2 paymentMethod = (PaymentMethod2)paramValue;
            PhoneNumberParser parser = (PhoneNumberParser)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            androidx.compose.material3.f_2.l(paymentMethod, parser, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 3: {
            TextStyle2 textStyle = (TextStyle2)paramValue;
            ComposableLambdaImpl text = (ComposableLambdaImpl)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            Text.ProvideTextStyle(textStyle, text, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 4: {
            CouponListUiState couponListUiState = (CouponListUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            CouponListScreenKt.CouponListContent(couponListUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 5: {
            CouponGroupType couponGroupType = (CouponGroupType)paramValue;
            Function1 onSelected = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            CouponListScreenKt.CouponGroupTab(couponGroupType, onSelected, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 6: {
            ObdeRioUiState obdeRioUiState = (ObdeRioUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ObdeRioScreenKt.ObdeRioContent(obdeRioUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 7: {
            FragmentCallback render = (FragmentCallback)paramValue;
            Function2 value = (Function2)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            ComposerUtils.provideLocal(render, value, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 8: {
            FragmentCallback[] renders = (FragmentCallback[])paramValue;
            Function2 content = (Function2)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            // Passes the whole array and the content lambda in one call, whereas branch 7 passes a
            // single value.
            ComposerUtils.provideLocals(renders, content, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 9: {
            BasketballMainUiState uiState = (BasketballMainUiState)paramValue;
            Function1 onLeagueSelected = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            // This branch builds its own content instead of forwarding it, so it is one of the few
            // that reads the incoming flags.
            int flags = (Integer)flagsArg;
            // The body runs only when shouldExecute agrees, given the lowest flag bit and whether
            // the two low bits differ from 2; otherwise the group is skipped. For example, flags 2
            // yields the arguments 0 and false.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               Iterator iterator = uiState.leagues.iterator();
               // A manual index runs alongside the iterator so that each league can be compared
               // with the selected position.
               int index = 0;
               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  int nextIndex = index + 1;
                  // The index becomes negative only after it overflows past Integer.MAX_VALUE
                  // leagues; throwIndexOverflow throws at that point.
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  BasketballLeague basketballLeague = (BasketballLeague)item;
                  boolean selected;
                  // At most one tab is selected. With paramInt 1 and three leagues, only the
                  // second league gets true, and a paramInt outside 0 to 2 selects none.
                  if (index == paramInt) {
                     selected = true;
                  } else {
                     selected = false;
                  }
                  // Uses | rather than || so that both changed calls always run, even when the
                  // first one returns true.
                  boolean changed = composer.changed(onLeagueSelected) | composer.changed(basketballLeague);
                  Object value = composer.rememberedValue();
                  // The click action is rebuilt only when the callback or the league has changed,
                  // or when nothing is remembered yet (EMPTY); otherwise the stored action is
                  // reused across recompositions.
                  if (changed || value == ComposerEmpty.EMPTY) {
                     value = new LeagueSelectAction(15, onLeagueSelected, basketballLeague);
                     composer.updateRememberedValue(value);
                  }
                  // The league and its selected state are captured in the tab's remembered content
                  // lambda, so each tab renders its own league.
                  Tabs.Tab(selected, (Function0)value, null, false, 0L, 0L, ComposableLambdaFactory.rememberComposableLambda(590965730, new LeagueItemContent(basketballLeague, selected, 10), composer), composer, 12582912, 124);
                  index = nextIndex;
               }
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 10: {
            BasketballNews news = (BasketballNews)paramValue;
            Function0 onClick = (Function0)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            BasketballMainScreenKt.BasketballNewsItem(news, onClick, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 11: {
            ElriNiaUiState eventsUiState = (ElriNiaUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            ElriNiaScreenKt.ElriNiaContent(eventsUiState, onEvent, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 12: {
            OrderProductsUiState orderProductsUiState = (OrderProductsUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            OrderProductsComposablesKt.OrderProductsContent(orderProductsUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 13: {
            ClaimBankUiState claimBankUiState = (ClaimBankUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ClaimBankUi.ClaimBankContent(claimBankUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 14: {
            AmbassadorsUiState ambassadorsUiState = (AmbassadorsUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            AmbassadorsScreenKt.AmbassadorsContent(ambassadorsUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 15: {
            LazyLayoutItems value = (LazyLayoutItems) paramValue;
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();

            // Here paramInt is the item index rather than flags, so Item receives
            // updateChangedFlags of the constant 1.
            int changedFlags = ComposerUtils.updateChangedFlags(1);
            // paramExtra is passed through uncast, exactly as it was given at construction.
            value.Item(paramInt, paramExtra, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 16: {
            TelnoBexUiState selectProductsUiState = (TelnoBexUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            TelnoBexScreenKt.TelnoBexContent(selectProductsUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 17: {
            TutorialSteps tutorialSteps = (TutorialSteps)paramValue;
            Modifier modifier = (Modifier)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            PrileRaTutorialKt.StepContent(tutorialSteps, modifier, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 18: {
            RenneNoStore store = (RenneNoStore)paramValue;
            Function1 onStoreClick = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            NearbyStoreComposablesKt.NearbyStoreItem(store, onStoreClick, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 19: {
            ProductReturnInfoUiState returnInfoUiState = (ProductReturnInfoUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ProductReturnInfoKt.ProductReturnInfoScaffold(returnInfoUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 20: {
            SurveyQuestionUiState surveyQuestionUiState = (SurveyQuestionUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            SurveyQuestionScreenKt.surveyQuestionContent(surveyQuestionUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 21: {
            LazyItemComposer value = (LazyItemComposer) paramValue;
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();
            // Works like branch 15 for a LazyItemComposer: paramInt is the index and the flags
            // come from the constant 1.
            int changedFlags = ComposerUtils.updateChangedFlags(1);
            value.Item(paramInt, paramExtra, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 22: {
            ProductBadgesUiModel badgesUiModel = (ProductBadgesUiModel)paramValue;
            Modifier modifier = (Modifier)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            ProductComposablesKt.BadgeRow(badgesUiModel, modifier, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 23: {
            ContactUiState contactUiState = (ContactUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            ContactScreenKt.ContactForm(contactUiState, onEvent, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 24: {
            BrileMexUiState brileMexUiState = (BrileMexUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            BrileMexComposablesKt.BrileMexContent(brileMexUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 25: {
            ReturnStoreSearchUiState storeSearchUiState = (ReturnStoreSearchUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            int changedFlags = ComposerUtils.updateChangedFlags(paramInt | 1);
            ReturnStoreSearchScreenKt.ScreenScaffold(storeSearchUiState, onEvent, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 26: {
            String stepText = (String)paramValue;
            FontWeight fontWeight = (FontWeight)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            // Uses a constant because in this branch paramInt carries HowItWorksStep's first
            // argument, not the caller's flags.
            int changedFlags = ComposerUtils.updateChangedFlags(391);
            StickersScreenKt.HowItWorksStep(paramInt, stepText, fontWeight, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 27: {
            StickersUiState stickersUiState = (StickersUiState)paramValue;
            Function1 onEvent = (Function1)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            StickersScreenKt.StickersScaffold(stickersUiState, onEvent, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
         case 28: {
            LazyItemProvider value = (LazyItemProvider)paramValue;
            Composer composer = (Composer)composerArg;
            int flags = (Integer) flagsArg;
            // Unlike branches 15 and 21, this one checks the incoming flags before calling Item,
            // and it passes 0 as Item's flags.
            if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               composer.skipToGroupEnd();
            } else {
               value.Item(paramInt, paramExtra, composer, 0);
            }
            return Unit.INSTANCE;
         }
         // Taken for any switchingId not listed above; paramValue must then be a StickersErrorType
         // and paramExtra a Function0, or the casts throw.
         default: {
            StickersErrorType errorType = (StickersErrorType)paramValue;
            Function0 onRetry = (Function0)paramExtra;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            StickersErrorComposables.StickersErrorContent(errorType, onRetry, composer, ComposerUtils.updateChangedFlags(paramInt | 1));
            return Unit.INSTANCE;
         }
      }
   }
}
