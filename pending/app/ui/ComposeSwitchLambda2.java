/*
 * Defers one of many composable calls until a composer and an integer flag word are supplied. Each
 * instance keeps a case number and up to three captured values. invoke casts those values to the
 * types its case expects and passes them, with the composer, to one composable function. Most
 * cases forward the stored changed value with its lowest bit set through
 * ComposerUtils.updateChangedFlags, some pass it as an ordinary argument, and cases 1 and 7 draw
 * UI directly with skip checks of their own. Constructors fix the case and the slot each argument
 * lands in, so a constructor and its case must agree on slot order.
 */
package app.ui;

import android.view.View;

import app.actions.ActionsLambda;
import app.availability4.ProductAvailabilityUiState;
import app.banner.MessageBannerKt;
import app.buttons.ActionButtonsKt;
import app.chip.ChipLabelLambda;
import app.common.ScreenContext;
import app.composable.ComposableLambdas;
import app.coupon2.CouponGroupUiModel;
import app.dashboard.DashboardMessage;
import app.deliverypoints.DeliveryPointsMapUiState;
import app.density.Density;
import app.handles.HandleComposables;
import app.handles.HandleProvider;
import app.header.BackIconContent;
import app.header.HeaderLambdas;
import app.lazylist.ItemContentHolder;
import app.lazylist.LazyItemProvider;
import app.lazylist.PagerAnimation;
import app.modifier.Alignment;
import app.modifier.Modifier;
import app.modifier.Modifiers;
import app.navigation.TierEvent;
import app.padding.Paddings;
import app.pager.OnboardPager;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.runtime.MutableState;
import app.runtime.RememberedEmpty;
import app.saveable.StateHolder;
import app.selection.SelectionHandle;
import app.selection.SelectionHandles;
import app.selection.SelectionManager;
import app.selector.SelectorComposables;
import app.selector.SelectorState;
import app.style.OnboardStyle;
import app.tier.TierComposablesKt;
import app.ui.layout.SelectableChips;
import app.ui.layout.SelectionStyle;
import app.ui.layout.TopBarColors;
import app.ui.layout.TopBarDefaults;
import app.ui.layout.TopBars;
import app.ui.layout.ViewComposables;
import app.ui.model.ProductComposablesKt;
import app.ui4.SheetComposables;
import app.ui5.ContextMenuKt;
import app.ui5.ViewModelBindings;
import app.wrappers.CategoryUiModel;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel;
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType;
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogKt;
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsComposables;
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityComposablesKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapScreenKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKt;
import com.renneno.ecommerce.ui.modules.onboard.OnboardComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import theme.AppColors;

/**
 * Implements Function2 so a composer can call it back with (Composer, Integer); every branch of
 * invoke returns Unit.INSTANCE, and because all fields are final an instance never changes after
 * construction.
 */
public final class ComposeSwitchLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke: values 0 through 27 have a case of their own, and any other
     * value, negative ones included, falls to the default branch, which treats first as content to
     * call.
     */
    public final int kind;
    /**
     * first, second and third are untyped slots that each case casts to its own types, so a slot
     * filled with the wrong type fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Usually a flag word that invoke ORs with 1 before forwarding; case 7 instead reads it as the
     * index of the selected chip, case 1 hands it to BackIconContent, and cases 14, 16, 24 and 25
     * pass it as a separate argument.
     */
    public final int changed;

    /**
     * General constructor whose case is a parameter; changed comes first here, while most other
     * constructors take it later.
     */
    public ComposeSwitchLambda2(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        // bl stays false and only serves as the false branch of the conditional in case 1.
        boolean bl = false;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ScreenUiState state = (ScreenUiState) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                // The Integer argument is cast and then discarded in this and most other cases,
                // but the cast still throws if the value is null or not an Integer.
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Passes 1 | changed, so bit 0 is set even when changed is 0; for example changed
                // 4 becomes 5 before updateChangedFlags sees it.
                ScreenContent.screen(state, function0, function02, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                Boolean flag = (Boolean) first;
                Composer composer = (Composer) object;
                // Unlike most cases, case 1 reads the flag word and decides for itself whether to
                // draw.
                int flags = (Integer) object2;
                // The second argument is true unless the low two bits of flags are exactly 2:
                // flags 2 or 6 give false, while flags 0, 1 or 3 give true; when shouldExecute
                // refuses, the else branch skips instead of drawing.
                if (composer.shouldExecute(1 & flags, (flags & 3) != 2 ? true : bl)) {
                    float height = TopBarDefaults.height;
                    TopBarColors colors = TopBarDefaults.colors(AppColors.background, 0L, 0L, 0L, composer, 62);
                    // The title content is shared from HeaderLambdas, while the navigation icon
                    // and actions are built through ComposableLambdas.remember under fixed integer
                    // keys, capturing changed with the back action and the Boolean with the
                    // actions callback.
                    androidx.compose.runtime.internal.a_2 title = HeaderLambdas.title;
                    androidx.compose.runtime.internal.a_2 navigationIcon = ComposableLambdas.remember(-2073989875,
                            new BackIconContent(changed, function0), composer);
                    androidx.compose.runtime.internal.a_2 actions = ComposableLambdas.remember(1665834870,
                            new ActionsLambda(3, function02, flag), composer);
                    TopBars.topBar(title, Modifiers.EMPTY, navigationIcon, actions, 56, null, colors, null, composer, 28038, 160);
                } else {
                    // Moves the composer past the rest of this group when nothing is drawn, so its
                    // position stays in step with the group that was started for this call.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ScreenContext context = (ScreenContext) first;
                DeliveryPointsMapUiState uiState = (DeliveryPointsMapUiState) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                DeliveryPointsMapScreenKt.deliveryPointsMap(context, uiState, function1, composer,
                        ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 3: {
                DeliveryPointUiModel model = (DeliveryPointUiModel) first;
                Function0 function0 = (Function0) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                DeliveryPointsScreenKt.deliveryPointItem(model, function0, modifier, composer,
                        ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 4: {
                // Case 4 calls b on the object captured in first, passing the argument array from
                // second unchanged.
                androidx.compose.foundation.text.h_2 h_2 = (androidx.compose.foundation.text.h_2) first;
                Object[] args = (Object[]) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                h_2.b(args, function1, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 5: {
                StateHolder holder = (StateHolder) first;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The key in second is passed uncast, so this case accepts a key of any type.
                holder.provide(second, content, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 6: {
                OnboardPager pager = (OnboardPager) first;
                Modifier modifier = (Modifier) second;
                OnboardStyle style = (OnboardStyle) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                OnboardComposablesKt.onboardPage(pager, modifier, style, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 7: {
                // Draws one chip per category in the list, selecting the one whose position equals
                // changed; changed 2 selects the third category, and a negative changed selects
                // none.
                Iterable items = (List) first;
                Function1 function1 = (Function1) second;
                Density density = (Density) third;
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    int index = 0;
                    for (Object item : items) {
                        int next = index + 1;
                        // If a list longer than Integer.MAX_VALUE made index wrap below zero,
                        // throwIndexOverflow raises an error; the following throw null only marks
                        // that this path never continues.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CategoryUiModel category = (CategoryUiModel) item;
                        boolean selected;
                        if (changed == index) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        // String.valueOf turns a null name into the text "null" instead of
                        // failing.
                        String label = String.valueOf(category.name);
                        // The single | makes both changed calls run on every pass, so the composer
                        // checks the callback and the category each time; a change in either
                        // rebuilds the click handler.
                        boolean invalid = composer.changed(function1) | composer.changed(category);
                        Object onClick = composer.rememberedValue();
                        // A stored handler is reused unless an input changed or nothing has been
                        // stored yet (EMPTY), so the chip keeps the same Function0 while its
                        // inputs hold.
                        if (invalid || onClick == RememberedEmpty.EMPTY) {
                            onClick = new ChipClickLambda(18, function1, category);
                            composer.updateRememberedValue(onClick);
                        }
                        // The label content is created through ComposableLambdas.remember with a
                        // fixed key and captures the text, the selection state and the density.
                        SelectableChips.chip(selected, (Function0) onClick, Paddings.padding(Modifiers.EMPTY, 8, 0.0F, 2), false, 0L, 0L,
                                ComposableLambdas.remember(1438441973, new ChipLabelLambda(label, selected, density, 2), composer),
                                composer, 12583296, 120);
                        // index advances only after the body, so the selected check above always
                        // compares against the zero-based position.
                        index = next;
                    }
                } else {
                    // Same skip path as in case 1 when shouldExecute refuses to draw.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                SelectionManager manager = (SelectionManager) first;
                // Case 8 reads the handle from third and the callback from second, the order in
                // which the five-argument Function0 constructor stores them.
                SelectionHandle handle = (SelectionHandle) third;
                Function0 function0 = (Function0) second;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                SelectionHandles.handle(manager, handle, function0, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier modifier = (Modifier) first;
                androidx.compose.runtime.h_2 h_2 = (androidx.compose.runtime.h_2) second;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ContextMenuKt.ContextMenuArea(modifier, h_2, content, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 10: {
                TierEvent tierEvent = (TierEvent) first;
                Function0 function0 = (Function0) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                TierComposablesKt.tierBanner(tierEvent, function0, modifier, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 11: {
                CouponUiModel model = (CouponUiModel) first;
                String string = (String) second;
                CouponType type = (CouponType) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                CouponDetailsDialogKt.couponDetails(model, string, type, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 12: {
                HandleProvider handleProvider = (HandleProvider) first;
                Alignment alignment = (Alignment) second;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                HandleComposables.handleHost(handleProvider, alignment, content, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 13: {
                CouponGroupUiModel model = (CouponGroupUiModel) first;
                Function1 function1 = (Function1) second;
                Function1 function12 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                CouponGroupsComposables.couponGroups(model, function1, function12, composer,
                        ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier modifier = (Modifier) first;
                SelectorState state = (SelectorState) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Here the flag word comes from updateChangedFlags(1) alone, and the stored
                // changed value travels as the final argument instead of being merged into the
                // flags.
                SelectorComposables.selector(modifier, state, function1, composer, ComposerUtils.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
            case 15: {
                SelectorState state = (SelectorState) first;
                Modifier modifier = (Modifier) second;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                SelectorComposables.selectorHost(state, modifier, content, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 16: {
                Modifier modifier = (Modifier) first;
                Function1 function1 = (Function1) second;
                SelectionStyle style = (SelectionStyle) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The flag word starts from 7 rather than 1 | changed, and changed goes to f as
                // its second argument.
                int flags = ComposerUtils.updateChangedFlags(7);
                androidx.compose.material3.f_2.f(modifier, this.changed, function1, style, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                View view = (View) first;
                Density density = (Density) third;
                // Case 17 reads second as Function0 and third as Density; the five-argument
                // constructor with a Function0 parameter stores its second argument in third and
                // the Function0 in second, matching this order.
                Function0 function0 = (Function0) second;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                ViewComposables.viewHost(view, density, function0, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 18: {
                ScreenContext context = (ScreenContext) first;
                ProductAvailabilityUiState uiState = (ProductAvailabilityUiState) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                AvailabilityComposablesKt.availabilityContent(context, uiState, function1, composer,
                        ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.material3.v_2 v_2 = (androidx.compose.material3.v_2) first;
                MutableState mutableState = (MutableState) second;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                SheetComposables.sheetContent(v_2, mutableState, content, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.lifecycle.y_2 y_2 = (androidx.lifecycle.y_2) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // first goes to bindValue uncast, so this case accepts a value of any type.
                ViewModelBindings.bindValue(first, y_2, function1, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 21: {
                // Cases 20 to 22 all pass a y_2 value, but it sits in second for case 20 and in
                // first for cases 21 and 22.
                androidx.lifecycle.y_2 y_2 = (androidx.lifecycle.y_2) first;
                ta.d_2 d_2 = (ta.d_2) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                ViewModelBindings.bindLifecycleObserver(y_2, d_2, function1, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 22: {
                androidx.lifecycle.y_2 y_2 = (androidx.lifecycle.y_2) first;
                ta.e_2 e_2 = (ta.e_2) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                ViewModelBindings.bindWithEffect(y_2, e_2, function1, composer, ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 23: {
                DashboardMessage dashboardMessage = (DashboardMessage) first;
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                MessageBannerKt.messageBanner(dashboardMessage, function0, function02, composer,
                        ComposerUtils.updateChangedFlags(1 | changed));
                return Unit.INSTANCE;
            }
            case 24: {
                PageContainer container = (PageContainer) first;
                Function0 function0 = (Function0) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // As in case 14, the flag word comes from updateChangedFlags(1) and changed is
                // passed as a separate last argument.
                ProductComposablesKt.PageContainerList(container, function0, modifier, composer, ComposerUtils.updateChangedFlags(1),
                        this.changed);
                return Unit.INSTANCE;
            }
            case 25: {
                LazyItemProvider itemProvider = (LazyItemProvider) first;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int flags = ComposerUtils.updateChangedFlags(1);
                // Both second and third are read straight from the fields and passed uncast, and
                // changed goes as the third argument while the flag word comes from
                // updateChangedFlags(1).
                PagerAnimation.itemContent(itemProvider, this.second, this.changed, this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 26: {
                ItemContentHolder holder = (ItemContentHolder) first;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // changed | 1 gives the same value as the 1 | changed used in the other cases.
                holder.content(second, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                // The modifier stored in first is passed last, after both callbacks.
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ActionButtonsKt.actionButtons(function0, function02, modifier, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 27 lands here, so a mistaken kind fails only if first
                // cannot be cast to content.
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) first;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // Here bit 0 is set after updateChangedFlags instead of before, so the final value
                // is odd whatever that call returns.
                content.g(second, third, composer, ComposerUtils.updateChangedFlags(changed) | 1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes case 1: first holds the Boolean given to ActionsLambda, second the callback given to
     * BackIconContent, and third the callback given to ActionsLambda.
     */
    public ComposeSwitchLambda2(int changed, Function0 second, Function0 third, Boolean first) {
        this.kind = 1;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Fixes case 19 with the slots in parameter order and n as changed.
     */
    public ComposeSwitchLambda2(androidx.compose.material3.v_2 v_2, MutableState mutableState, androidx.compose.runtime.internal.a_2 a_2, int n) {
        this.kind = 19;
        this.first = v_2;
        this.second = mutableState;
        this.third = a_2;
        this.changed = n;
    }

    /**
     * Fixes case 16; n becomes changed, which case 16 hands to f as a plain argument rather than
     * as part of the flag word.
     */
    public ComposeSwitchLambda2(Modifier modifier, int n, Function1 function1, SelectionStyle style, int n2) {
        this.kind = 16;
        this.first = modifier;
        this.changed = n;
        this.second = function1;
        this.third = style;
    }

    /**
     * The last parameter picks the case and the fifth becomes changed; for example (a, b, c, 0, 5,
     * 12) builds a case-12 instance with changed 5.
     */
    public ComposeSwitchLambda2(Object object, Object object2, Object object3, int n, int n2, int n3) {
        this.kind = n3;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.changed = n2;
    }

    /**
     * Stores its second parameter in third and the Function0 in second, the order cases 8 and 17
     * read; n becomes changed and n2 the case.
     */
    public ComposeSwitchLambda2(Object object, Object object2, Function0 function0, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.third = object2;
        this.second = function0;
        this.changed = n;
    }

    /**
     * Fixes case 7; n is the position of the selected chip, not a flag word, so -1 leaves every
     * chip unselected.
     */
    public ComposeSwitchLambda2(List list, int n, Function1 function1, Density density) {
        this.kind = 7;
        this.first = list;
        this.changed = n;
        this.second = function1;
        this.third = density;
    }

    /**
     * Fixes case 27: the two callbacks go into second and third, and the modifier into first, the
     * slot case 27 reads it from.
     */
    public ComposeSwitchLambda2(Function0 function0, Function0 function02, Modifier modifier, int n) {
        this.kind = 27;
        this.second = function0;
        this.third = function02;
        this.first = modifier;
        this.changed = n;
    }

    /**
     * Fixes case 25; the two objects fill second and third uncast, and n is later forwarded to
     * itemContent as its own argument.
     */
    public ComposeSwitchLambda2(LazyItemProvider itemProvider, Object object, int n, Object object2, int n2) {
        this.kind = 25;
        this.first = itemProvider;
        this.second = object;
        this.changed = n;
        this.third = object2;
    }
}
