/*
 * Draws a tappable item row with an optional shadow. ElevatedItem records in a dirty mask which
 * arguments changed or were defaulted and skips the body when none did. Otherwise it fills in
 * defaults, adds DefaultStyle to the modifier of an enabled item, and hands text, click content,
 * colours and shape to ItemRow.render. On the way out it stores an AppTextFieldLambda with the
 * resolved values and both masks in the restart scope, so the runtime can call ElevatedItem again
 * on its own.
 */
package app.ui.compose4;

import kotlin.jvm.functions.Function0;

import drawing.CartOverviewDefaultEvent;

import effects.ShadowStyle;

import graphics.BitmapAccessor;

import app.guestorder.ComposeLambdaDispatcher;

import lambdas.ComposableLambdaFactory;

import layout.ItemColors;
import layout.ItemDecoration;
import layout.ItemDefaults;
import layout.ItemRow;

import app.ui.loyalty2.ComposeLambda;

import palette.AppColorScheme;

import runtime.Composer;
import runtime.InfoItem;

import shapes.ModifierFactory;
import shapes.WishListRepository;

import theme.AppColors;

import ui.Modifier;
import ui.ModifierCompanion;

public abstract class ElevatedItemKt {
    public static final ShadowStyle DefaultStyle;

    public static final void ElevatedItem(final Function0 onClick, final String text, Modifier modifier, int maxLines, boolean enabled, final ItemDecoration colors, final ItemColors shape, final AppColorScheme visualTransform, final Composer composer, final int changed, final int defaults) {
        composer.startRestartGroup(1313094494);
        int dirty;
        // Each parameter owns a slot of bits in changed. An empty slot is filled by asking the
        // composer, 4 when it reports a change and 2 when not, shifted into place: for example, 32
        // or 16 for text.
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        final int modifierDefault = defaults & 0x4;
        // A defaulted parameter gets both bits of its slot, 0x180 for modifier, and is never
        // compared.
        if (modifierDefault != 0x0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x180) == 0x0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // The flag bits of the int parameter are always set.
        int dirtyAll = dirty | 0xC00;
        final int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0x0) {
            // 0x6C00 is the maxLines slot 0xC00 plus the enabled slot 0x6000, set in one step.
            dirtyAll = dirty | 0x6C00;
        }
        else if ((changed & 0x6000) == 0x0) {
            dirtyAll |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        final int colorsDefault = defaults & 0x20;
        ItemDecoration currentColors = colors;
        if (colorsDefault != 0x0) {
            dirtyAll |= 0x30000;
        }
        else if ((0x30000 & changed) == 0x0) {
            dirtyAll |= composer.changed(colors) ? 131072 : 65536;
        }
        ItemColors currentShape = shape;
        // A defaulted shape gets only 0x80000, and the defaults block later clears its whole slot
        // 0x380000.
        if ((0x180000 & changed) == 0x0) {
            if ((defaults & 0x40) == 0x0) {
                dirtyAll |= composer.changed(shape) ? 1048576 : 524288;
            }
            else {
                dirtyAll |= 524288;
            }
        }
        final int schemeDefault = defaults & 0x80;
        AppColorScheme currentScheme = visualTransform;
        if (schemeDefault != 0x0) {
            dirtyAll |= 0xC00000;
        }
        else if ((0xC00000 & changed) == 0x0) {
            dirtyAll |= composer.changedInstance(visualTransform) ? 8388608 : 4194304;
        }
        // The mask keeps bit 0 and the lowest bit of each slot. The body is skipped only when
        // these read exactly 0x492492, that is, bit 0 is clear and every slot holds its no-change
        // or default value.
        if (composer.shouldExecute(dirtyAll & 0x1, (dirtyAll & 0x492493) != 4793490)) {
            composer.startDefaults();
            // Bit 0 of changed with valid defaults means the values arrive already resolved, as
            // AppTextFieldLambda passes them, so the defaults are not filled again.
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x40) != 0x0) {
                    dirtyAll &= ~0x380000;
                }
            }
            else {
                modifier = modifierDefault != 0x0 ? ModifierCompanion.INSTANCE : modifier;
                if (enabledDefault != 0x0) {
                    enabled = true;
                }
                currentColors = colorsDefault != 0x0 ? null : currentColors;
                if ((defaults & 0x40) != 0x0) {
                    final float defaultSize = ItemDefaults.DEFAULT_SIZE;
                    long black;
                    currentShape = ItemDefaults.colors(AppColors.White, 0L, black = AppColors.Black, black, composer, 50);
                    dirtyAll &= ~0x380000;
                }
                if (schemeDefault != 0x0) {
                    currentScheme = ButtonsKt.DEFAULT_COLOR_SCHEME;
                }
                // maxLines falls back to 1 only when the caller left it at its default.
                if ((defaults & 0x8) != 0x0) {
                    maxLines = 1;
                }
            }
            composer.endDefaults();
            final float height = 56;
            final WishListRepository itemShape = ModifierFactory.DEFAULT;
            final Modifier styledModifier = enabled ? modifier.then(new CartOverviewDefaultEvent(BitmapAccessor.DEFAULT_VALUE, DefaultStyle)) : modifier;
            // Flags for ItemRow.render use three bits per argument. The scheme slot moves from
            // bits 22 to 24 down to 10 to 12, shape stays at 0x380000, and colours move from bits
            // 16 to 18 up to 22 to 24. 0x6186 gives the first, third and fifth arguments both slot
            // bits, as for a defaulted one.
            ItemRow.render(ComposableLambdaFactory.create(-219190141, new ComposeLambda(text, maxLines), composer), styledModifier, ComposableLambdaFactory.create(-89325563, new ComposeLambdaDispatcher(14, onClick), composer), currentScheme, height, itemShape, currentShape, currentColors, composer, dirtyAll >> 12 & 0x1C00 | 0x6186 | dirtyAll & 0x380000 | dirtyAll << 6 & 0x1C00000, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        final InfoItem scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new AppTextFieldLambda(onClick, text, modifier, maxLines, enabled, currentColors, currentShape, currentScheme, changed, defaults);
        }
    }
    
    // The offset is packed as two floats: x in the high 32 bits, y in the low 32 bits.
    static {
        // y's raw bits are masked to 32 bits so a negative value could not sign-extend into x's
        // half; here x is 0.0f and y is 4.0f.
        DefaultStyle = new ShadowStyle(10, BitmapAccessor.colorOf(637534208), 0.0f, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(4.0f) & 0xFFFFFFFFL, 48);
    }
}
