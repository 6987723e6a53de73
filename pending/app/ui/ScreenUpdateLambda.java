/*
 * Re-invokes one composable with arguments captured earlier, chosen by kind from seventeen
 * numbered cases plus a default. The arguments live in four Object slots and in flags; each
 * constructor fills the slots and sets or receives kind, and invoke casts the slots back to what
 * that case expects. The slot holding each parameter differs between cases, so a constructor and
 * its case must agree on the mapping. Most cases pass ComposerUtils.updateChangedFlags(flags | 1)
 * as the changed value; cases 8 and 16 and the default derive it differently.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import buttons.ButtonComposables;
import cards.CardComposables;
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogComposables;
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockScreenKt;
import com.renneno.ecommerce.ui.modules.onboard.OnboardComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.ProductCardScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKt;
import content.ContentComposables;
import dialogs.DialogComposables;
import events.ItemEvents;
import filters.FilterComposables;
import filters.FilterState;
import functions.ComposeFunction3;
import geo.MapPosition;
import graphics.ColorValue;
import handlers.EventHandler;
import iconbuttons.IconButtonComposables;
import icons.Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.LayoutComposables;
import layout.LayoutState;
import modifier.Modifier;
import observers.LifecycleComposables;
import runtime.Composer;
import runtime.ComposerUtils;
import scopes.ContentScope;
import app.prilera.MiniGameUiState;
import app.storemap.StoresMapUiState;
import styles.ButtonStyle;
import styles.CardStyle;
import text.StyledText;

public final class ScreenUpdateLambda implements Function2 {
    /**
     * The typed constructors fix kind at 9, 12, 7, 8, 11 or 16. The three constructors with a
     * trailing kind parameter accept any value, and any value not matched by a case reaches the
     * default branch.
     */
    public final int kind;
    public final Object first;
    /**
     * Usually turned into the changed value of the call. In case 8 it is instead a plain argument
     * of cardActions, and in case 16 the last argument of filter.
     */
    public final int flags;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public ScreenUpdateLambda(Modifier modifier, LayoutState layoutState, Function1 function1, androidx.compose.runtime.internal.a_2 lambda, int flags) {
        this.kind = 9;
        this.first = modifier;
        this.second = layoutState;
        this.third = function1;
        this.fourth = lambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case derives the changed value it passes on from flags or a constant, not from
        // changedArg.
        switch (kind) {
            case 0:
                {
                    // Cases 0, 1 and 2 share one layout: the model in second, events in fourth,
                    // the click callback in third and the modifier in first. Only the model type
                    // and the called function differ.
                    SectionUiModel section = (SectionUiModel) second;
                    ItemEvents events = (ItemEvents) fourth;
                    Function1 onClick = (Function1) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) composerArg;
                    // Bit 0 is forced on before conversion, so even flags 0 reaches
                    // updateChangedFlags as 1.
                    ComponentUtils.sectionContent(section, events, onClick, modifier, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SectionGroupUiModel group = (SectionGroupUiModel) second;
                    ItemEvents events = (ItemEvents) fourth;
                    Function1 onClick = (Function1) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) composerArg;
                    ComponentUtils.sectionGroupContent(group, events, onClick, modifier, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ArrayList list = (ArrayList) second;
                    ItemEvents events = (ItemEvents) fourth;
                    Function1 onClick = (Function1) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) composerArg;
                    ComponentUtils.sectionListContent(list, events, onClick, modifier, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BannerUiModel banner = (BannerUiModel) second;
                    Function0 onClick = (Function0) third;
                    ItemEvents events = (ItemEvents) fourth;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) composerArg;
                    BannerComposables.banner(banner, onClick, events, modifier, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Both MapPositions come from second and fourth, with the state object in
                    // first and the selection callback in third.
                    MapPosition position = (MapPosition) second;
                    MapPosition otherPosition = (MapPosition) fourth;
                    StoresMapUiState uiState = (StoresMapUiState) first;
                    Function1 onSelect = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    ProductStoresMapKt.storesMap(position, otherPosition, uiState, onSelect, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Here first holds a Function0 rather than a Modifier, and the callbacks go
                    // out in the order third, fourth, first.
                    List list = (List) second;
                    Function1 onSelect = (Function1) third;
                    Function0 onConfirm = (Function0) fourth;
                    Function0 onDismiss = (Function0) first;
                    Composer composer = (Composer) composerArg;
                    CartOutOfStockScreenKt.outOfStockList(list, onSelect, onConfirm, onDismiss, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // The two Integers sit in second and fourth, and the ColorValue sits in third.
                    Integer integer = (Integer) second;
                    Integer otherInteger = (Integer) fourth;
                    ColorValue color = (ColorValue) third;
                    Function0 onClick = (Function0) first;
                    Composer composer = (Composer) composerArg;
                    OnboardComposablesKt.onboardPage(integer, otherInteger, color, onClick, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ComposeFunction3 itemContent = (ComposeFunction3) second;
                    Modifier modifier = (Modifier) first;
                    Function1 onFirst = (Function1) third;
                    Function1 onSecond = (Function1) fourth;
                    Composer composer = (Composer) composerArg;
                    ContentComposables.content(itemContent, modifier, onFirst, onSecond, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    String text = (String) second;
                    Function0 onFirst = (Function0) fourth;
                    Function0 onSecond = (Function0) third;
                    Function0 onThird = (Function0) first;
                    Composer composer = (Composer) composerArg;
                    // The changed value is built from 1 alone, while flags goes out as
                    // cardActions' second argument, matching the kind-8 constructor that stores
                    // flags unchanged. The callbacks are read from fourth, third and first, which
                    // is the order that constructor received them.
                    int changed = ComposerUtils.updateChangedFlags(1);
                    ProductCardScreenKt.cardActions(text, flags, onFirst, onSecond, onThird, composer, changed);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // The slots are read exactly as the kind-9 constructor wrote them: modifier in
                    // first, layout state in second, callback in third and lambda in fourth.
                    Modifier modifier = (Modifier) first;
                    LayoutState layoutState = (LayoutState) second;
                    Function1 onChange = (Function1) third;
                    androidx.compose.runtime.internal.a_2 lambda = (androidx.compose.runtime.internal.a_2) fourth;
                    Composer composer = (Composer) composerArg;
                    LayoutComposables.layout(modifier, layoutState, onChange, lambda, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    MiniGameUiState uiState = (MiniGameUiState) second;
                    // As in case 8, the callbacks are taken from fourth, third and first in that
                    // order.
                    Function0 onFirst = (Function0) fourth;
                    Function0 onSecond = (Function0) third;
                    Function0 onThird = (Function0) first;
                    Composer composer = (Composer) composerArg;
                    PrileRaDialogComposables.dialog(uiState, onFirst, onSecond, onThird, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) first;
                    // Matches the kind-11 constructor: second holds the click callback, fourth the
                    // style and third the lambda.
                    ButtonStyle style = (ButtonStyle) fourth;
                    androidx.compose.runtime.internal.a_2 lambda = (androidx.compose.runtime.internal.a_2) third;
                    Composer composer = (Composer) composerArg;
                    ButtonComposables.button(onClick, modifier, style, lambda, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Matches the kind-12 constructor, which puts the style in second, the two
                    // lambdas in fourth and first, and the material value in third.
                    CardStyle style = (CardStyle) second;
                    androidx.compose.runtime.internal.a_2 lambda = (androidx.compose.runtime.internal.a_2) fourth;
                    androidx.compose.material3.v_2 material = (androidx.compose.material3.v_2) third;
                    androidx.compose.runtime.internal.a_2 otherLambda = (androidx.compose.runtime.internal.a_2) first;
                    Composer composer = (Composer) composerArg;
                    CardComposables.card(style, lambda, material, otherLambda, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Icon icon = (Icon) second;
                    Function0 onClick = (Function0) fourth;
                    String text = (String) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) composerArg;
                    IconButtonComposables.iconButton(icon, onClick, text, modifier, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Boolean value = (Boolean) second;
                    androidx.lifecycle.y_2 owner = (androidx.lifecycle.y_2) first;
                    Function1 onChange = (Function1) third;
                    Composer composer = (Composer) composerArg;
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    // fourth is passed on without a cast, so whatever type the caller stored there
                    // reaches observe.
                    LifecycleComposables.observe(value, this.fourth, owner, onChange, composer, changed);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    StyledText styledText = (StyledText) second;
                    String text = (String) fourth;
                    Function0 onConfirm = (Function0) third;
                    Function0 onDismiss = (Function0) first;
                    Composer composer = (Composer) composerArg;
                    DialogComposables.dialog(styledText, text, onConfirm, onDismiss, composer, ComposerUtils.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    FilterState filterState = (FilterState) second;
                    Function1 onChange = (Function1) third;
                    Modifier modifier = (Modifier) first;
                    Icon icon = (Icon) fourth;
                    Composer composer = (Composer) composerArg;
                    // As in case 8, changed comes from 1 alone and flags travels as a separate
                    // trailing argument. The slots match the kind-16 constructor.
                    FilterComposables.filter(filterState, onChange, modifier, icon, composer, ComposerUtils.updateChangedFlags(1), flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.internal.a_2 lambda = (androidx.compose.runtime.internal.a_2) second;
                    ContentScope scope = (ContentScope) fourth;
                    Composer composer = (Composer) composerArg;
                    // Unlike the other cases, the low bit is set after conversion rather than
                    // before it. third and first are passed to lambda.d without casts.
                    int changed = ComposerUtils.updateChangedFlags(flags) | 1;
                    lambda.d(scope, this.third, this.first, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public ScreenUpdateLambda(CardStyle style, androidx.compose.runtime.internal.a_2 lambda, androidx.compose.material3.v_2 material,
            androidx.compose.runtime.internal.a_2 otherLambda, int flags) {
        this.kind = 12;
        this.second = style;
        this.fourth = lambda;
        this.third = material;
        this.first = otherLambda;
        this.flags = flags;
    }

    public ScreenUpdateLambda(ComposeFunction3 itemContent, Modifier modifier, Function1 onFirst, Function1 onSecond, int flags) {
        this.kind = 7;
        this.second = itemContent;
        this.first = modifier;
        this.third = onFirst;
        this.fourth = onSecond;
        this.flags = flags;
    }

    /**
     * Generic form in which the caller supplies kind, so the objects must already be in the slots
     * that case expects. They arrive in the order second, fourth, third, first.
     */
    public ScreenUpdateLambda(Object second, Object fourth, Object third, Object first, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
        this.flags = flags;
    }

    /**
     * Same as the generic form except that the Function1 goes into third, fitting cases that read
     * a callback from that slot, such as 0, 1, 2 and 4.
     */
    public ScreenUpdateLambda(Object second, Object fourth, Object first, Function1 function1, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = function1;
        this.flags = flags;
    }

    /**
     * Puts the EventHandler in third and the other objects in second, fourth and first; the typed
     * parameter only decides which overload a caller picks.
     */
    public ScreenUpdateLambda(Object second, EventHandler handler, Object fourth, Object first, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = handler;
        this.fourth = fourth;
        this.first = first;
        this.flags = flags;
    }

    /**
     * flags is stored as given, not folded into a changed value, because case 8 passes it straight
     * to cardActions.
     */
    public ScreenUpdateLambda(String text, int flags, Function0 onFirst, Function0 onSecond, Function0 onThird, int defaults) {
        this.kind = 8;
        this.second = text;
        this.flags = flags;
        this.fourth = onFirst;
        this.third = onSecond;
        this.first = onThird;
    }

    public ScreenUpdateLambda(Function0 onClick, Modifier modifier, ButtonStyle style, androidx.compose.runtime.internal.a_2 lambda, int flags) {
        this.kind = 11;
        this.second = onClick;
        this.first = modifier;
        this.fourth = style;
        this.third = lambda;
        this.flags = flags;
    }

    /**
     * kind is fixed at 16, and the last parameter, flags, is kept for filter's trailing argument.
     */
    public ScreenUpdateLambda(FilterState filterState, Function1 onChange, Modifier modifier, Icon icon, int defaults, int flags) {
        this.kind = 16;
        this.second = filterState;
        this.third = onChange;
        this.first = modifier;
        this.fourth = icon;
        this.flags = flags;
    }
}
