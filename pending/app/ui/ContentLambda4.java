/*
 * Packs up to three captured values and a variant number so that one Function2 implementation can
 * call any of thirty different UI functions when it is later invoked with a composer. A
 * constructor stores the values into the first, second and third slots. invoke then switches on
 * variant, casts each slot to the type its target expects, and forwards them together with the
 * composer and the result of i_2.A. The slot-to-parameter mapping differs per case, so whoever
 * builds an instance must put each value in the slot its variant reads. Every branch returns
 * Unit.INSTANCE.
 */
package app.ui;

import com.renneno.ecommerce.data.api.models.AppConfigButton;
import com.renneno.ecommerce.data.api.models.FeedbackFormItem;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.ui.common.viewholders.BannerComposables;
import com.renneno.ecommerce.ui.common.viewholders.StylizationComposables;
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdComposables;
import com.renneno.ecommerce.ui.modules.cart.composables.CartItemComposables;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsComposables;
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoComposables;
import app.compose.callbacks.ReturnsComposablesKt;
import app.cart2.CartOverviewPrices;
import app.cart6.Frame;
import app.cart6.Item;
import app.cart6.TextBanner;
import app.notification.benefits.NotificationBenefitsUiState;
import app.dornevo.DorneVoUiState;
import app.swipe.SwipeStateRegistry;
import app.ui.compose.CartComposables;
import app.ui2.LoyaltyAdUiState;
import picker.PickerComposables;
import selection.Selection;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import g6.o_2;
import r5.i_2;
import r5.n_2;

import androidx.compose.foundation.pager.e_2;
import androidx.compose.foundation.text.selection.j_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.foundation.text.c_2;

/**
 * Invokes one of several composables with the captured arguments; {@code variant} selects which.
 */
public final class ContentLambda4 implements Function2 {
    /**
     * Set at construction and never changed. Values 0 through 28 select a specific case in invoke,
     * and any other value, negative ones included, falls to the default branch that calls
     * CartOverviewPricesSection.
     */
    public final int variant;
    /**
     * Holds the main model or state for most variants, such as the banner model in case 5 or the
     * LocalDate in case 28. In case 23 it holds the j_2 value, and in case 25 the Function1
     * callback.
     */
    public final Object first;
    /**
     * For most variants that take a modifier, this slot carries the o_2 value. Depending on the
     * variant it may instead carry a second action, a list, a Selection, a callback or text.
     */
    public final Object second;
    /**
     * Usually carries the click action or callback. Cases 6, 20, 21, 25 and 28 and the default
     * read other types from it (an e_2 value, a SwipeStateRegistry, a Map, a List, a String, an
     * AppConfigButton), and case 23 reads the a_2 value.
     */
    public final Object third;

    /**
     * Takes its last two objects in swapped order: the fourth argument goes to third and the fifth
     * to second. For variant 5, a call with (changed, 5, model, action, modifier, z) fills the
     * same slots as the five-argument form called with (changed, 5, model, modifier, action).
     */
    public ContentLambda4(int changed, int variant, Object first, Object third, Object second, boolean z) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Stores the values in the order given, so callers must pass them in the slot order the chosen
     * variant reads. For variant 25, for example, that is the callback, then the Selection, then
     * the List.
     */
    public ContentLambda4(int changed, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant to 23, which reads second as the o_2 value, first as the j_2 value and third
     * as the a_2 value. This is the only constructor where the caller supplies no variant number.
     */
    public ContentLambda4(o_2 modifier, j_2 selection, a_2 content, int changed) {
        this.variant = 23;
        this.second = modifier;
        this.first = selection;
        this.third = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The composer is cast once here and shared by every branch. A composerValue that is not
        // an n_2 throws ClassCastException before any branch runs.
        n_2 composer = (n_2) composerValue;
        switch (this.variant) {
            case 0: {
                // Each slot cast happens when invoke runs, not at construction. A slot holding the
                // wrong type therefore fails only here with ClassCastException, while a null slot
                // passes the cast and is handed on as null.
                BlogHeaderUiModel blogHeaderUiModel = (BlogHeaderUiModel) first;
                o_2 modifier = (o_2) second;
                Function0 action = (Function0) third;
                // Every branch except case 23 passes the result of i_2.A(1) as the last argument,
                // computed anew on each invocation.
                int changedFlags = i_2.A(1);
                ComponentUtils.BlogDetail(blogHeaderUiModel, modifier, action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                PageContainer pageContainer = (PageContainer) first;
                List list = (List) second;
                Function1 callback = (Function1) third;
                int changedFlags = i_2.A(1);
                ComponentUtils.CalendarList(pageContainer, list, callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                StickersRepository stickersRepository = (StickersRepository) first;
                // The callee receives third before second, so the value stored in third becomes
                // its first action argument and the value in second its second.
                Function0 firstAction = (Function0) third;
                Function0 secondAction = (Function0) second;
                int changedFlags = i_2.A(1);
                ComponentUtils.PreviewItem(stickersRepository, firstAction, secondAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                // The slot mapping here is shared by cases 3 through 19 and also by 20, 21 and 26:
                // first is the model, third the action or other extra value, and second the o_2
                // value. Each callee receives them in the order first, third, second.
                CounterUiModel counterUiModel = (CounterUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                ComponentUtils.ClickableItem(counterUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                EliteActivationBannerUiModel eliteActivationBannerUiModel = (EliteActivationBannerUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                ComponentUtils.ItemCard(eliteActivationBannerUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                FrameBannerUiModel frameBannerUiModel = (FrameBannerUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                BannerComposables.FrameBanner(frameBannerUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                // The first slot is cast to ArrayList, not List, so a captured list of any other
                // List implementation fails this cast.
                ArrayList arrayList = (ArrayList) first;
                e_2 pager = (e_2) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                ComponentUtils.PageIndicatorRow(arrayList, pager, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                GraphicTileSmallUiModel graphicTileSmallUiModel = (GraphicTileSmallUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                BannerComposables.GraphicTileSmall(graphicTileSmallUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                LabelButtonUiModel labelButtonUiModel = (LabelButtonUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                ComponentUtils.ClickableCard(labelButtonUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                OutlinedButtonUiModel outlinedButtonUiModel = (OutlinedButtonUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                ComponentUtils.ProductOptionRow(outlinedButtonUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                RectangleBannerModel rectangleBannerModel = (RectangleBannerModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                ComponentUtils.itemRow(rectangleBannerModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                SolidButtonUiModel solidButtonUiModel = (SolidButtonUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                // Cases 11, 13, 15 and 18 call into PageContainerComposeKt rather than
                // ComponentUtils or BannerComposables. Apart from the cast type and the callee,
                // they read the slots exactly like the neighbouring cases.
                PageContainerComposeKt.renderListItem(solidButtonUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                SquareBannerUiModel squareBannerUiModel = (SquareBannerUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                BannerComposables.SquareBanner(squareBannerUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                StickerBannerModel stickerBannerModel = (StickerBannerModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                PageContainerComposeKt.renderProductCard(stickerBannerModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                StylizationUiModel stylizationUiModel = (StylizationUiModel) first;
                // Here third is read as a Function1 rather than a Function0, as in cases 15, 18
                // and 26, so a no-argument action stored in this slot fails the cast.
                Function1 callback = (Function1) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                StylizationComposables.Stylization(stylizationUiModel, callback, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                TagsCarouselUiModel tagsCarouselUiModel = (TagsCarouselUiModel) first;
                Function1 callback = (Function1) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                PageContainerComposeKt.renderTagList(tagsCarouselUiModel, callback, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                TextBannerImageUiModel textBannerImageUiModel = (TextBannerImageUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                BannerComposables.TextBannerImage(textBannerImageUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                TextBannerSlimUiModel textBannerSlimUiModel = (TextBannerSlimUiModel) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                BannerComposables.TextBannerSlim(textBannerSlimUiModel, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                UsefulInStoreUiModel usefulInStoreUiModel = (UsefulInStoreUiModel) first;
                Function1 callback = (Function1) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                PageContainerComposeKt.renderItemRow(usefulInStoreUiModel, callback, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Frame frame = (Frame) first;
                Function0 action = (Function0) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                CartComposables.CartFrameContent(frame, action, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                Item item = (Item) first;
                // Third carries a SwipeStateRegistry rather than an action and is passed between
                // the item and the modifier.
                SwipeStateRegistry swipeStateRegistry = (SwipeStateRegistry) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                CartItemComposables.CartItem(item, swipeStateRegistry, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                TextBanner textBanner = (TextBanner) first;
                // Third is cast to a raw Map, so the cast checks only that it is a Map, not its
                // key or value types.
                Map map = (Map) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                CartItemComposables.CartTextBanner(textBanner, map, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                NotificationBenefitsUiState notificationBenefitsUiState = (NotificationBenefitsUiState) first;
                Function0 action = (Function0) third;
                // Here second holds a Function1 rather than a modifier, so the callee gets an
                // action and a callback and no o_2 value from this object.
                Function1 callback = (Function1) second;
                int changedFlags = i_2.A(1);
                NotificationBenefitsComposables.NotificationBenefitsContent(notificationBenefitsUiState, action, callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 23:
                // This is the only branch that passes 385 instead of 1 to i_2.A. Its arguments go
                // out in the order second, first, third, which matches the slots the four-argument
                // constructor fills.
                c_2.b((o_2) second, (j_2) first, (a_2) third, composer, i_2.A(385));
                return Unit.INSTANCE;
            case 24: {
                LoyaltyAdUiState loyaltyAdUiState = (LoyaltyAdUiState) first;
                Function0 firstAction = (Function0) third;
                // As in case 2, third is passed before second, so the action stored in third
                // becomes the callee's first action.
                Function0 secondAction = (Function0) second;
                int changedFlags = i_2.A(1);
                LoyaltyAdComposables.LoyaltyAdContent(loyaltyAdUiState, firstAction, secondAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                // Unlike the other branches, first holds the callback rather than a model, and the
                // arguments go out in plain slot order: first, second, third.
                Function1 callback = (Function1) first;
                Selection selection = (Selection) second;
                List list = (List) third;
                PickerComposables.Picker(callback, selection, list, composer, i_2.A(1));
                return Unit.INSTANCE;
            }
            case 26: {
                DorneVoUiState dorneVoUiState = (DorneVoUiState) first;
                Function1 callback = (Function1) third;
                o_2 modifier = (o_2) second;
                int changedFlags = i_2.A(1);
                DorneVoComposables.DorneVoContent(dorneVoUiState, callback, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                FeedbackFormItem feedbackFormItem = (FeedbackFormItem) first;
                // The String in second is passed between the form item and the callback. A null
                // value passes the cast unchanged.
                String text = (String) second;
                Function1 callback = (Function1) third;
                int changedFlags = i_2.A(1);
                DorneVoComposables.FeedbackFormQuestion(feedbackFormItem, text, callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                LocalDate localDate = (LocalDate) first;
                // Both strings are read in slot order, second before third, so swapping them at
                // construction swaps them in ReturnDateInfo.
                String firstText = (String) second;
                String secondText = (String) third;
                int changedFlags = i_2.A(1);
                ReturnsComposablesKt.ReturnDateInfo(localDate, firstText, secondText, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Catches every variant not listed above, so an out-of-range number such as 29 or -1
            // does not throw here. Instead it calls CartOverviewPricesSection, casting first to
            // CartOverviewPrices, third to AppConfigButton and second to o_2.
            default:
                CartOverviewComposables.CartOverviewPricesSection((CartOverviewPrices) first, (AppConfigButton) third, (o_2) second, composer, i_2.A(1));
                return Unit.INSTANCE;
        }
    }
}
