/*
 * Computes the navigation colour for the pager's current position. It adds pagerState.d.b() and
 * pagerState.d.c() into a fractional position and floors it to a page index. It then blends that
 * page's navigation colour toward the next page's by the fractional part, using
 * AppColors.defaultColor for a page with none.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.e_2;
import graphics.BitmapAccessor;
import graphics.ColorValue;
import theme.AppColors;

public final class CurrentPageOffset implements Function0 {
    public final e_2 pagerState;
    public final int pageCount;
    public final ArrayList pages;

    public CurrentPageOffset(e_2 pager, int pageCount, ArrayList pages) {
        this.pagerState = pager;
        this.pageCount = pageCount;
        this.pages = pages;
    }

    @Override
    public final Object invoke() {
        e_2 state = this.pagerState;
        float offset = state.d.b();
        float indexOffset = offset + state.d.c();
        // For example, a position of 2.3 gives index 2 and fraction 0.3, so the result lies 0.3 of
        // the way from page 2's colour toward page 3's.
        int index = (int) ((float) Math.floor((double) indexOffset));
        int size = this.pageCount;
        int nextPageIndex = index + 1;
        // With pageCount 4 and index 4, the next index stays 4, so both colours are read from the
        // same page.
        if (nextPageIndex > size) {
            nextPageIndex = size;
        }
        float fraction = indexOffset - ((float) index);
        ArrayList pages = this.pages;
        ColorValue navigationColor = ((GraphicTileItemUiModel) pages.get(index)).navigationColor;
        long adjustedColor = navigationColor != null ? navigationColor.value : AppColors.defaultColor;
        ColorValue navigationColor2 = ((GraphicTileItemUiModel) pages.get(nextPageIndex)).navigationColor;
        // Blend between the current and the next page's navigation colour
        return new ColorValue(BitmapAccessor.lerp(fraction, adjustedColor, navigationColor2 != null ? navigationColor2.value : AppColors.defaultColor));
    }
}
