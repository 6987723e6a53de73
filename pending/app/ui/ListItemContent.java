/*
 * Draws one row of a lazy list, where caseId picks the item type and the row composable. The row
 * kinds are page elements, wardrobe products, two kinds of delivery point, product categories, RMA
 * history entries, blog toggles, store strings, addresses, coupons, basketball news, rounds and
 * teams, order products and ambassadors. Each call unpacks the item scope, row index, Composer and
 * change flags, then folds the composer's own change checks into a dirty mask. It then either
 * skips the row or reads items at that index. A drawn row opens a group with its own key,
 * remembers click lambdas that bind onClick to the item, passes them to the row composable and
 * closes the group. Remembered lambdas are rebuilt only when onClick or the item changes, and
 * their slots must be read in the same order on every pass.
 */
package app.ui;

import com.renneno.ecommerce.data.api.models.BasketballNews;
import com.renneno.ecommerce.data.api.models.BasketballRound;
import com.renneno.ecommerce.data.api.models.BasketballTeam;
import com.renneno.ecommerce.data.api.models.PageElement;
import com.renneno.ecommerce.data.api.models.ProductCategory;
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel;
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsComposablesKt;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsScreenKt;
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeComposeKt;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainScreenKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.wardrobe.WardrobeActionLambda;
import app.compose.wardrobe.WardrobeProductUiModel;
import app.deliverypoints2.DeliveryPointClickAction;
import app.widgets.CategoriesComposableKt;
import app.ui.compose2.RmaHistoryItemUiModel;
import app.toggle.BlogCategoryItem;
import g6.Modifier;
import g6.ModifierCompanion;
import i70.ComposeFunction4;
import app.compose.lambdas.CouponComposables;
import address.AddressUiModel;
import app.account.coupons.CouponActionCallback;
import r5.Composer;
import r5.ComposerEmpty;
import r5.ComposerEmptyKey;
import order.OrderProductActionLambda;
import order.OrderProductUiModel;
import app.basketball.ui.TeamButtonKt;
import t4.ModifierFactory;
import t4.SizeModifiers;
import app.ui.pagecontainer.LayoutHelpers;
import app.ui.ambassadors.AmbassadorUiModel;
import app.ui5.BasketballRoundCard;
import app.ui.support.LazyItemProvider;

/**
 * Renders one row of a lazy list, for fourteen kinds of row chosen by caseId. Every case reads
 * items.get(index) and casts it to the row's model type, so items must hold only that type for the
 * given caseId. A mismatch throws ClassCastException when the row is drawn.
 */
public final class ListItemContent implements ComposeFunction4 {
    /**
     * Values 0 to 13 pick a row kind. Any other value falls to the default branch, which treats
     * the items as ambassadors.
     */
    public final int caseId;
    /**
     * This list is indexed directly with the row index, so it must be at least as long as the item
     * count the list was given. If it is shorter, items.get throws.
     */
    public final List items;
    /**
     * This callback is captured in each row's remembered click lambda. Passing a new instance on
     * recomposition rebuilds those lambdas.
     */
    public final Function1 onClick;

    /**
     * Stores the three values as given, with no checks and no copies. A null list is not noticed
     * here; it fails only when a drawn row calls items.get.
     */
    public ListItemContent(int caseId, List list, Function1 function) {
        this.caseId = caseId;
        items = list;
        onClick = function;
    }

    /**
     * The four arguments are the item scope, the row index, the Composer and the change flags, in
     * that order. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch repeats the same prologue and differs only in item type, group key, lambda
        // kind and row composable. A change to the dirty-flag logic must therefore be made in all
        // fifteen branches, counting the default one.
        switch (caseId) {
            case 0:
                {
                    // These casts assume the list passes a LazyItemProvider scope, a boxed index
                    // and boxed flags, in that order. Other argument types throw
                    // ClassCastException before anything is drawn.
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    // The index is cast to Number rather than Integer, so any boxed numeric value
                    // is accepted and intValue truncates it.
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    // The flags carry the caller's change knowledge for the scope and the index.
                    // They are combined with this call's own comparisons below rather than
                    // replaced by them.
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    // Bits 1 and 2 of flags (mask 6) record whether the caller already knows if
                    // the scope changed. If neither is set, the scope is compared here: 4 means
                    // changed and 2 means unchanged.
                    if ((flags & 6) == 0) {
                        // Worked numbers: with flags 0, an unchanged scope gives dirty 2 and a
                        // changed scope gives 4. Any caller bits outside mask 6 are kept by the OR
                        // with flags.
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        // When the caller already set a scope bit, the composer is not asked, so
                        // the caller's answer wins and no extra comparison slot is used.
                        dirty = flags;
                    }
                    // Mask 0x30 plays the same role for the index: 32 means changed and 16 means
                    // unchanged. When both bits are already set by the caller, the flags are used
                    // as given.
                    if ((flags & 0x30) == 0) {
                        // Continuing the trace, flags 0x80 with an unchanged scope gives 0x82, and
                        // an unchanged index then gives 0x92. That equals 146 under mask 0x93, so
                        // shouldExecute gets false as its second argument. With flags 0 the result
                        // is 0x12 and the row is drawn.
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // (dirty & 0x93) == 146 means both inputs are known unchanged (0x80|0x10|0x02)
                    // and bit 0 is clear. In that case the row is skipped. For example, flags 0x12
                    // with no override gives exactly 0x12 of the masked bits, which is not 146, so
                    // the row still runs. Only the two "unchanged" markers together with 0x80
                    // allow a skip.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // The list is read only after the skip test passes, so skipped rows never
                        // touch items. An index at or past items.size() throws
                        // IndexOutOfBoundsException here, as List.get requires.
                        PageElement element = (PageElement) items.get(index);
                        // Each case uses its own group key, so remembered slots from different row
                        // kinds are never confused. Keep the keys distinct and stable.
                        composer.startGroup(1535465862);
                        // The callback is read into a local so that the changed check and the
                        // lambda built below use the same object.
                        Function1 onClick = this.onClick;
                        // Both values are compared with a non-short-circuit '|', so both
                        // comparisons always run. The click lambda is rebuilt when either the
                        // callback or the element changes.
                        boolean changed = composer.changed(onClick) | composer.changed(element);
                        // rememberedValue gives what this slot held after the previous pass, or
                        // EMPTY on the first pass. The slot is tied to its position inside the
                        // group opened above.
                        Object rememberedValue = composer.rememberedValue();
                        // EMPTY marks a slot that has never been filled, so the first composition
                        // always creates the lambda.
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // DispatchCallable is built from a number, the callback and the
                            // element, and it must be usable as a Function0 because it is cast to
                            // one below. Each DispatchCallable case in this method passes a
                            // different number.
                            rememberedValue = new DispatchCallable(2, onClick, element);
                            // Storing the new lambda is what lets later passes reuse it. Without
                            // this call, every pass would see EMPTY and build a fresh lambda.
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // PageElementItem gets the element, the remembered click lambda, null as
                        // its third argument and 0 as its change flags.
                        PageElementsKt.PageElementItem(element, (Function0) rememberedValue, null, composer, 0);
                        // On every drawn path, endGroup must pair with the startGroup above. A
                        // return placed between them would leave the composer's group nesting
                        // unbalanced.
                        composer.endGroup(false);
                    } else {
                        // On a skipped row, skipToGroupEnd moves the composer past this row's
                        // stored content, so the output of the previous pass is left as it was.
                        composer.skipToGroupEnd();
                    }
                    // The result carries no data. Callers get Unit.INSTANCE from both the drawn
                    // path and the skipped path.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Wardrobe rows need WardrobeProductUiModel items. Any other element type
                        // at this index fails the cast when the row is drawn.
                        WardrobeProductUiModel product = (WardrobeProductUiModel) items.get(index);
                        composer.startGroup(-1036402913);
                        Function1 onClick = this.onClick;
                        // Each of the three lambdas runs its own changed check on onClick and
                        // product. This keeps the number of comparisons the same on every pass and
                        // leaves each lambda to be rebuilt on its own.
                        boolean changed = composer.changed(onClick) | composer.changed(product);
                        Object rememberedValue = composer.rememberedValue();
                        // The three remembered slots are read in a fixed order, and that order
                        // ties each one to its lambda. Reordering these blocks would hand the
                        // wrong action to showProductCard.
                        ComposerEmpty empty = ComposerEmptyKey.EMPTY;
                        if (changed || rememberedValue == empty) {
                            // The last argument picks which wardrobe action the lambda fires: 0, 1
                            // or 2. They are passed to showProductCard in that order.
                            rememberedValue = new WardrobeActionLambda(onClick, product, 0);
                            // updateRememberedValue writes into the slot just read. The second and
                            // third lambdas then land in the slots that follow, which is why the
                            // three blocks must stay in this sequence.
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The first lambda is taken out before the next slot is read, because each
                        // rememberedValue call moves on to the following slot.
                        Function0 function = (Function0) rememberedValue;
                        boolean changed1 = composer.changed(onClick) | composer.changed(product);
                        Object rememberedValue1 = composer.rememberedValue();
                        if (changed1 || rememberedValue1 == empty) {
                            rememberedValue1 = new WardrobeActionLambda(onClick, product, 1);
                            composer.updateRememberedValue(rememberedValue1);
                        }
                        Function0 function1 = (Function0) rememberedValue1;
                        boolean changed2 = composer.changed(onClick) | composer.changed(product);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new WardrobeActionLambda(onClick, product, 2);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // showProductCard receives the lambdas built with actions 0, 1 and 2
                        // first, then the product, then 0 as its change flags.
                        WardrobeComposeKt.showProductCard(function, function1, (Function0) rememberedValue2, product,
                                composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Both delivery-point cases read DeliveryPointUiModel items. Sharing one
                        // model type lets a list switch between them by changing caseId alone.
                        DeliveryPointUiModel deliveryPointUiModel = (DeliveryPointUiModel) items.get(index);
                        composer.startGroup(-33070019);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(deliveryPointUiModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // The DeliveryPointClickAction here is built with kind 0. Case 3
                            // builds the same class with kind 1 for the same model type.
                            rememberedValue = new DeliveryPointClickAction(onClick, deliveryPointUiModel, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The padding modifier is created anew on each drawn pass from
                        // ModifierCompanion.INSTANCE. The call passes 384 as its change flags.
                        DeliveryPointsScreenKt.DeliveryPointItem(deliveryPointUiModel, (Function0) rememberedValue,
                                ModifierFactory.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 4, 7), composer, 384);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // The item scope is passed into the row's modifier below. Here it affects
                        // the drawn output, not only the dirty check.
                        DeliveryPointUiModel deliveryPointUiModel2 = (DeliveryPointUiModel) items.get(index);
                        composer.startGroup(-1009798824);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(deliveryPointUiModel2);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // Kind 1 is bound into the click lambda, so the two delivery-point
                            // cases give different actions for rows that show the same model.
                            rememberedValue = new DeliveryPointClickAction(onClick, deliveryPointUiModel2, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // This case differs from case 2 only in its group key, the action kind 1,
                        // and wrapping the padding through the item scope.
                        DeliveryPointsScreenKt.DeliveryPointItem(deliveryPointUiModel2, (Function0) rememberedValue,
                                LazyItemProvider.itemModifier(itemScope,
                                        ModifierFactory.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 4, 7)),
                                composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Category rows need ProductCategory items. Their group key keeps their
                        // slots apart from every other row kind.
                        ProductCategory productCategory = (ProductCategory) items.get(index);
                        composer.startGroup(-1691211124);
                        Function1 onClick = this.onClick;
                        // This case uses changedInstance for the category, where the other cases
                        // use changed.
                        boolean changed = composer.changed(onClick) | composer.changedInstance(productCategory);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // The category is checked with changedInstance, which compares by
                            // identity. A new ProductCategory object that is equal to the old one
                            // still rebuilds this lambda.
                            rememberedValue = new DispatchCallable(4, onClick, productCategory);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // CategoryRow takes the category, the click lambda and flags 0, and it
                        // gets no modifier from this row.
                        CategoriesComposableKt.CategoryRow(productCategory, (Function0) rememberedValue, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // These rows need RmaHistoryItemUiModel items. The cast fails for any
                        // other element type.
                        RmaHistoryItemUiModel rmaHistoryItemUiModel = (RmaHistoryItemUiModel) items.get(index);
                        composer.startGroup(-1779985437);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(rmaHistoryItemUiModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // Number 7 is bound here together with the callback and the history
                            // item.
                            rememberedValue = new DispatchCallable(7, onClick, rmaHistoryItemUiModel);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // RmaHistoryItem takes the model before the click lambda, the same order
                        // as PageElementItem and CategoryRow.
                        RmaHistoryScreenKt.RmaHistoryItem(rmaHistoryItemUiModel, (Function0) rememberedValue, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Blog toggle rows need BlogCategoryItem items. Both the name and the
                        // enabled fields are read from that same item.
                        BlogCategoryItem blogCategoryItem = (BlogCategoryItem) items.get(index);
                        composer.startGroup(-1984444919);
                        // Name and enabled are read from the current item on every pass. Only the
                        // toggle callback is remembered.
                        String name = blogCategoryItem.name;
                        boolean enabled = blogCategoryItem.enabled;
                        Function1 onClick = this.onClick;
                        // The callback is rebuilt only when onClick or the item changes; the name
                        // and enabled flag are not checked on their own.
                        boolean changed = composer.changed(onClick) | composer.changed(blogCategoryItem);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // This is a one-argument callback, because the toggle passes a value.
                            // The other cases use no-argument click lambdas.
                            rememberedValue = new DispatchConsumer(15, onClick, blogCategoryItem);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The remembered value is cast to Function1 here, so DispatchConsumer must
                        // implement Function1 or this line throws.
                        BlogPushSettingsScreenKt.BlogPushSettingsToggle(name, enabled, (Function1) rememberedValue,
                                composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Rows in this case use plain String items. The same string is passed to
                        // NavigationRow and bound into the lambda with number 8.
                        String str = (String) items.get(index);
                        composer.startGroup(-1942314756);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(str);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            rememberedValue = new DispatchCallable(8, onClick, str);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The modifier is itemModifier applied to the scope with
                        // ModifierCompanion.INSTANCE and nothing added, so the scope value reaches
                        // the drawn row.
                        ProductStoresMapKt.NavigationRow(str, (Function0) rememberedValue,
                                LazyItemProvider.itemModifier(itemScope, ModifierCompanion.INSTANCE), composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Address rows need AddressUiModel items. The cast fails for any other
                        // element type at this index.
                        AddressUiModel addressUiModel = (AddressUiModel) items.get(index);
                        composer.startGroup(-2143774857);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(addressUiModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            rememberedValue = new DispatchCallable(11, onClick, addressUiModel);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // AddressItem takes the click lambda first and the address second, the
                        // reverse of most row composables here. Keep that order when editing.
                        AddressScreenKt.AddressItem((Function0) rememberedValue, addressUiModel, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Coupon rows need CouponUiModel items. The coupon is both drawn and bound
                        // into the action callback.
                        CouponUiModel couponUiModel = (CouponUiModel) items.get(index);
                        composer.startGroup(1226378066);
                        // The changed flag 48 marks this modifier as static for the callee.
                        Modifier modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(couponUiModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // CouponActionCallback is built from the callback, the coupon and 0.
                            // It is then passed to couponItem as a Function0.
                            rememberedValue = new CouponActionCallback(onClick, couponUiModel, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // couponItem takes the coupon, a modifier that fills the full width at
                        // fraction 1.0, the lambda and two trailing ints. The modifier is built
                        // anew on each drawn pass rather than remembered.
                        CouponComposables.couponItem(couponUiModel, modifier, (Function0) rememberedValue, composer, 48, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // News rows need BasketballNews items. Each drawn item also adds a spacer
                        // after it.
                        BasketballNews basketballNews = (BasketballNews) items.get(index);
                        // This branch opens a group like every other case. The group is closed
                        // after the spacer call.
                        composer.startGroup(-263483620);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(basketballNews);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // Number 14 is bound together with the callback and the news item.
                            rememberedValue = new DispatchCallable(14, onClick, basketballNews);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        BasketballMainScreenKt.BasketballNewsItem(basketballNews, (Function0) rememberedValue, composer, 0);
                        // This adds 8 units of spacing after each news item.
                        LayoutHelpers.addSpacer(ModifierCompanion.INSTANCE, 8, composer, false);
                        // Closing the group after the spacer keeps the spacer inside this row's
                        // group, so it is skipped along with the news item.
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Round rows need BasketballRound items. The cast fails for any other
                        // element type.
                        BasketballRound basketballRound = (BasketballRound) items.get(index);
                        composer.startGroup(-1317611684);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(basketballRound);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            rememberedValue = new DispatchCallable(15, onClick, basketballRound);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // BasketballRoundCard.show gets null as its third argument and 0 as its
                        // change flags, the same pattern as PageElementItem in case 0.
                        BasketballRoundCard.show(basketballRound, (Function0) rememberedValue, null, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Team rows need BasketballTeam items. Number 16 is bound into their click
                        // lambda.
                        BasketballTeam basketballTeam = (BasketballTeam) items.get(index);
                        composer.startGroup(1104730444);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(basketballTeam);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            rememberedValue = new DispatchCallable(16, onClick, basketballTeam);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Each team button gets a width of 76 and an aspect ratio of 1.0, so its
                        // height follows that width. The call passes 384 as its change flags.
                        TeamButtonKt.TeamButton(basketballTeam, (Function0) rememberedValue,
                                ModifierFactory.aspectRatio(SizeModifiers.width(ModifierCompanion.INSTANCE, 76), 1.0F),
                                composer, 384);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Order rows need OrderProductUiModel items. Each row gets two remembered
                        // lambdas, one for each action kind.
                        OrderProductUiModel orderProductUiModel = (OrderProductUiModel) items.get(index);
                        composer.startGroup(-1079956179);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(orderProductUiModel);
                        Object rememberedValue = composer.rememberedValue();
                        // The two slots are read in order: action 0 goes in the first lambda
                        // argument and action 1 in the second.
                        ComposerEmpty empty = ComposerEmptyKey.EMPTY;
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new OrderProductActionLambda(onClick, orderProductUiModel, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 function0 = (Function0) rememberedValue;
                        boolean changed1 = composer.changed(onClick) | composer.changed(orderProductUiModel);
                        Object rememberedValue1 = composer.rememberedValue();
                        if (changed1 || rememberedValue1 == empty) {
                            // Kind 1 is bound here. The block must stay after the kind 0 block so
                            // that each lambda keeps its slot.
                            rememberedValue1 = new OrderProductActionLambda(onClick, orderProductUiModel, 1);
                            composer.updateRememberedValue(rememberedValue1);
                        }
                        // OrderProductItem takes the kind 0 lambda, then the kind 1 lambda, then
                        // the model. Swapping the first two arguments would swap the actions bound
                        // to them.
                        OrderProductsComposablesKt.OrderProductItem(function0, (Function0) rememberedValue1,
                                orderProductUiModel, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This branch runs for any caseId other than 0 to 13, including negative
                    // values. A wrong id shows up here as a ClassCastException once its items are
                    // cast to AmbassadorUiModel.
                    LazyItemProvider itemScope = (LazyItemProvider) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int flags = ((Number) obj4).intValue();
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        AmbassadorUiModel ambassadorUiModel = (AmbassadorUiModel) items.get(index);
                        composer.startGroup(1688390544);
                        Function1 onClick = this.onClick;
                        boolean changed = composer.changed(onClick) | composer.changed(ambassadorUiModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmptyKey.EMPTY) {
                            // Number 19 is bound together with the callback and the ambassador.
                            rememberedValue = new DispatchCallable(19, onClick, ambassadorUiModel);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // AmbassadorsScreen is drawn once for each item, given the ambassador, its
                        // click lambda and 0 as its change flags.
                        AmbassadorsScreenKt.AmbassadorsScreen(ambassadorUiModel, (Function0) rememberedValue, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
