/*
 * Re-runs one of four composables with the argument values captured when the instance was built,
 * chosen by kind: OutlinedButton (0), AccountCouponsScreen (1), the a method of
 * androidx.compose.material3.a_2 (2) and CarouselContent (3, also reached by any other kind). Each
 * constructor fixes kind and packs its arguments into the same eight Object slots, plus modifier,
 * flag and the two masks. invoke casts the slots back in the layout its kind used. changedArg is
 * never read: every branch forwards the captured changed with bit 0 set, through
 * ComposerUtils.updateChangedFlags, along with the captured defaults.
 */
package app.ui.compose4;

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType;
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsScreenKt;

import foundation.BorderStyle;

import graphics.ColorValue;
import graphics.ShapeSpec;

import grid.GridState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.GridItemSpan;
import layout.LazyGridLayout;
import layout.PaddingValues;

import lazy.LazyContentPadding;

import runtime.Composer;
import runtime.ComposerUtils;

import scheme.AppColorScheme;

import styles.ChipColors;
import app.ui.layout.TextStyleSet;

import text.TextStyle2;

import typography.AppTypography;

import ui.Modifier;

import app.util.CarouselContentComposables;

public final class ComposableActionLambda implements Function2 {
   // Selects the composable to restart; the Object fields hold its captured arguments
   public final int kind;
   /**
    * The slots hold different types per kind, such as a String label for kind 0, ChipColors for
    * kind 2, a page type for kind 1 and a GridState for kind 3. The cast in invoke must match the
    * constructor that ran, or a ClassCastException follows.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;
   public final boolean flag;
   public final Modifier modifier;
   /**
    * Changed mask captured from the original call; unlike defaults, it is altered before being
    * forwarded.
    */
   public final int changed;
   public final int defaults;

   /**
    * Kind 0 stores onClick in seventh and the padding in eighth, not in argument order; the kind 0
    * branch of invoke reads them back from those same slots.
    */
   public ComposableActionLambda(String label, Function0 onClick, Modifier modifier, ShapeSpec shape, ColorValue containerColor, ColorValue contentColor, ColorValue borderColor, TextStyle2 textStyle, PaddingValues contentPadding, boolean flag, int changed, int defaults) {
      this.kind = 0;
      this.first = label;
      this.seventh = onClick;
      this.modifier = modifier;
      this.second = shape;
      this.third = containerColor;
      this.fourth = contentColor;
      this.fifth = borderColor;
      this.sixth = textStyle;
      this.eighth = contentPadding;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 2 puts colors in first and shape in second, the reverse of the parameter order, and puts
    * the typography and color scheme in fifth and sixth.
    */
   public ComposableActionLambda(Function0 onClick, Modifier modifier, boolean flag, ShapeSpec shape, ChipColors colors, TextStyleSet styles, BorderStyle border, PaddingValues contentPadding, AppTypography typography, AppColorScheme colorScheme, int changed, int defaults) {
      this.kind = 2;
      this.seventh = onClick;
      this.modifier = modifier;
      this.flag = flag;
      this.second = shape;
      this.first = colors;
      this.third = styles;
      this.fourth = border;
      this.eighth = contentPadding;
      this.fifth = typography;
      this.sixth = colorScheme;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 1 is the only layout that fills the slots in parameter order, first through eighth.
    */
   public ComposableActionLambda(AccountCouponsPageType pageType, List firstCoupons, List secondCoupons, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function0 firstAction, Function0 secondAction, boolean flag, Modifier modifier, int changed, int defaults) {
      this.kind = 1;
      this.first = pageType;
      this.second = firstCoupons;
      this.third = secondCoupons;
      this.fourth = firstHandler;
      this.fifth = secondHandler;
      this.sixth = thirdHandler;
      this.seventh = firstAction;
      this.eighth = secondAction;
      this.flag = flag;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 3 keeps the grid state in first and the b_2 value in seventh. Since every slot is final,
    * Java requires each constructor to assign all of them, so a new slot means updating all four
    * constructors.
    */
   public ComposableActionLambda(GridState gridState, Modifier modifier, androidx.compose.foundation.lazy.grid.b_2 gridContent, PaddingValues contentPadding, LazyGridLayout gridLayout, GridItemSpan itemSpan, LazyContentPadding lazyPadding, boolean flag, androidx.compose.foundation.c_2 foundationValue, Function1 content, int changed, int defaults) {
      this.kind = 3;
      this.first = gridState;
      this.modifier = modifier;
      this.seventh = gridContent;
      this.eighth = contentPadding;
      this.second = gridLayout;
      this.third = itemSpan;
      this.fourth = lazyPadding;
      this.flag = flag;
      this.fifth = foundationValue;
      this.sixth = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Kinds 0 to 2 have their own cases; every other value, not only 3, falls to the grid
      // branch.
      switch (this.kind) {
         case 0: {
            String label = (String)this.first;
            Function0 onClick = (Function0)this.seventh;
            ShapeSpec shape = (ShapeSpec)this.second;
            ColorValue containerColor = (ColorValue)this.third;
            ColorValue contentColor = (ColorValue)this.fourth;
            ColorValue borderColor = (ColorValue)this.fifth;
            TextStyle2 textStyle = (TextStyle2)this.sixth;
            PaddingValues contentPadding = (PaddingValues)this.eighth;
            Composer composer = (Composer)composerArg;
            // OR-ing 1 sets the lowest bit of the captured mask before updateChangedFlags; for
            // example, a captured 0x30 becomes 0x31. The same step repeats in each branch.
            int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
            ButtonsKt.OutlinedButton(label, onClick, this.modifier, shape, containerColor, contentColor, borderColor, textStyle, contentPadding, this.flag, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
         }
         case 1: {
            AccountCouponsPageType pageType = (AccountCouponsPageType)this.first;
            List firstCoupons = (List)this.second;
            List secondCoupons = (List)this.third;
            Function1 firstHandler = (Function1)this.fourth;
            Function1 secondHandler = (Function1)this.fifth;
            Function1 thirdHandler = (Function1)this.sixth;
            Function0 firstAction = (Function0)this.seventh;
            Function0 secondAction = (Function0)this.eighth;
            Composer composer = (Composer)composerArg;
            int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
            // The flag and modifier go last here, after the two actions, following the screen's
            // parameter order rather than the slot order.
            AccountCouponsScreenKt.AccountCouponsScreen(pageType, firstCoupons, secondCoupons, firstHandler, secondHandler, thirdHandler, firstAction, secondAction, this.flag, this.modifier, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
         }
         case 2: {
            Function0 onClick = (Function0)this.seventh;
            ShapeSpec shape = (ShapeSpec)this.second;
            ChipColors colors = (ChipColors)this.first;
            TextStyleSet styles = (TextStyleSet)this.third;
            BorderStyle border = (BorderStyle)this.fourth;
            PaddingValues contentPadding = (PaddingValues)this.eighth;
            AppTypography typography = (AppTypography)this.fifth;
            AppColorScheme colorScheme = (AppColorScheme)this.sixth;
            Composer composer = (Composer)composerArg;
            int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
            // The slots are read back in the kind 2 layout: seventh, second, first, third, fourth,
            // eighth, fifth, then sixth.
            androidx.compose.material3.a_2.a(onClick, this.modifier, this.flag, shape, colors, styles, border, contentPadding, typography, colorScheme, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
         }
         default: {
            GridState gridState = (GridState)this.first;
            androidx.compose.foundation.lazy.grid.b_2 gridContent = (androidx.compose.foundation.lazy.grid.b_2)this.seventh;
            PaddingValues contentPadding = (PaddingValues)this.eighth;
            LazyGridLayout gridLayout = (LazyGridLayout)this.second;
            GridItemSpan itemSpan = (GridItemSpan)this.third;
            LazyContentPadding lazyPadding = (LazyContentPadding)this.fourth;
            androidx.compose.foundation.c_2 foundationValue = (androidx.compose.foundation.c_2)this.fifth;
            Function1 content = (Function1)this.sixth;
            Composer composer = (Composer)composerArg;
            int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
            // CarouselContent receives the modifier second, right after the grid state, while the
            // b_2 value comes from the seventh slot.
            CarouselContentComposables.CarouselContent(gridState, this.modifier, gridContent, contentPadding, gridLayout, itemSpan, lazyPadding, this.flag, foundationValue, content, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
