/*
 * Extends Paint so that type-0 instances pass alpha changes through ColorUtils.clampAlpha and
 * ignore text locale changes. Any other type falls back to plain Paint behaviour. The type is
 * fixed at construction, and the PorterDuff constructor also installs a transfer mode.
 */
package app.compat.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import colorutils.ColorUtils;

public final class LayerPaint extends Paint {
    /**
     * Selects the behaviour of setAlpha and setTextLocales: 0 enables the custom paths, and every
     * other value delegates straight to Paint.
     */
    public final int type;

    public LayerPaint() {
        super();
        this.type = 0;
    }

    private final void applyLocales(LocaleList localeList) {
    }

    @Override // android.graphics.Paint
    public void setAlpha(int i) {
        switch (this.type) {
            case 0:
                // Before API 30 the alpha is written into the color's top byte.
                if (Build.VERSION.SDK_INT < 30) {
                    // The mask 16777215 (0xFFFFFF) keeps the RGB bits, and the clamped alpha
                    // replaces the top byte. For example, color 0xFF336699 with alpha 128 gives
                    // 0x80336699 if clampAlpha returns 128 unchanged.
                    super.setColor((ColorUtils.clampAlpha(i) << 24) | (super.getColor() & 16777215));
                    return;
                } else {
                    super.setAlpha(ColorUtils.clampAlpha(i));
                    return;
                }
            default:
                super.setAlpha(i);
                return;
        }
    }

    @Override // android.graphics.Paint
    public void setTextLocales(LocaleList localeList) {
        // For type 0 the locale list is dropped, and the paint keeps whatever locales it already
        // had.
        switch (this.type) {
            case 0:
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }

    public LayerPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so this constructor always yields an antialiased type-0
        // paint.
        super(1);
        this.type = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Lets callers pick both the Paint flags and the type; a nonzero type turns off the custom
     * alpha and locale handling.
     */
    public LayerPaint(int flags, int i) {
        super(flags);
        this.type = i;
    }
}
