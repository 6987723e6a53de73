/*
 * Packs the arguments for one of three composable calls into a single Function2 that can be
 * invoked later with a Composer and an Integer. Each constructor fixes a variant: 0 for
 * AccountEventsCalendar, 1 for ProductGrid, 2 for ProductImage.Content. It stores its arguments in
 * shared, loosely typed fields. invoke switches on the variant and casts the fields back to the
 * types that constructor put there, so each field's meaning depends entirely on which constructor
 * ran.
 */
package app.compose.lambdas;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt;

import app.callbacks.ProductComponents;

import ui.Modifier;
import ui.ViewfinderLayout;

import viewfinder.ViewfinderConfig;

import flows.Flow;

import imagesource.ProductImageSource;

import productimage.ProductImage;

import runtime.Composer;
import runtime.ComposerUtils;

public final class DateListLambda implements Function2 {
    public final int variant;
    /**
     * Holds a List for variants 0 and 1, and a ViewfinderLayout for variant 2.
     */
    public final Object items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    /**
     * firstArg, secondArg and thirdArg change type by variant. For example, firstArg is a Flow in
     * variant 0, a Function2 in variant 1 and a ProductImageSource in variant 2.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Modifier modifier;
    /**
     * Raw changed flags from the caller; invoke sets the lowest bit before passing them on.
     */
    public final int changed;
    /**
     * Passed through unchanged in variants 0 and 1, but run through updateChangedFlags in variant
     * 2.
     */
    public final int changedDefault;

    /**
     * Variant 1 takes the list plus three callbacks, stored in firstArg, secondArg and thirdArg in
     * the order ProductGrid expects them.
     */
    public DateListLambda(List list, Function1 function1, Function1 function12, Function2 function2, Function0 function0, Function1 function13, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.items = list;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.firstArg = function2;
        this.secondArg = function0;
        this.thirdArg = function13;
        this.modifier = modifier;
        this.changed = i;
        this.changedDefault = i2;
    }

    /**
     * In variant 0 the flow and date go into firstArg and secondArg, and the third callback goes
     * into thirdArg.
     */
    public DateListLambda(Flow flow, LocalDate localDate, List list, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.firstArg = flow;
        this.secondArg = localDate;
        this.items = list;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.thirdArg = function13;
        this.modifier = modifier;
        this.changed = i;
        this.changedDefault = i2;
    }

    /**
     * In variant 2 the viewfinder layout reuses items and the config reuses thirdArg.
     */
    public DateListLambda(ProductImageSource productImageSource, String str, Modifier modifier, Function1 function1, Function1 function12, ViewfinderLayout viewfinderLayout, ViewfinderConfig viewfinderConfig, int i, int i2) {
        this.variant = 2;
        this.firstArg = productImageSource;
        this.secondArg = str;
        this.modifier = modifier;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.items = viewfinderLayout;
        this.thirdArg = viewfinderConfig;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The lowest bit is always set, so stored flags of 6 become 7 before
                // updateChangedFlags.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                AccountEventsCalendarKt.AccountEventsCalendar((Flow) this.firstArg, (LocalDate) this.secondArg, (List) this.items, this.onSelect, this.onDismiss, (Function1) this.thirdArg, this.modifier, composer, updateChangedFlags, this.changedDefault);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductComponents.ProductGrid((List) this.items, this.onSelect, this.onDismiss, (Function2) this.firstArg, (Function0) this.secondArg, (Function1) this.thirdArg, this.modifier, composer, updateChangedFlags2, this.changedDefault);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Only this branch converts the default flags; the other two forward
                // changedDefault as stored.
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changedDefault);
                ProductImage.Content((ProductImageSource) this.firstArg, (String) this.secondArg, this.modifier, this.onSelect, this.onDismiss, (ViewfinderLayout) this.items, (ViewfinderConfig) this.thirdArg, composer, updateChangedFlags3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
