/*
 * Styles a product carousel header from a page container: title and subtitle text, their colors,
 * gradient highlight and font sizes, and the root background. setPageContainer stores the
 * container, marks bit 0x1 and requests a rebind. executeBindings clears the bits under the lock
 * and, when mask 0x3 is dirty, reads the container's values, falling back to a layout default for
 * each one that is null. The title and subtitle share the container's text color and highlight
 * color, each with its own fallback resource.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import com.renneno.ecommerce.data.api.models.PageContainer;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import pl.com.renneno.ecommerce.R;
import app.util.TextBindingAdapterKt;
import app.util.ViewBindingAdapter;

public final class ProductCarouselBindingImpl extends ProductCarouselBinding {

    /**
     * Maps four layout view ids to binding slots 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero, and this class's constructor sets no bit; a pass binds views only after
     * setPageContainer (0x1) or invalidateAll (0x2).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.page_container_play_with_colors_thumb, 3);
        sViewsWithIds.put(R.id.page_container_play_with_colors_wish_list, 4);
        sViewsWithIds.put(R.id.page_container_play_with_colors_indicator, 5);
        sViewsWithIds.put(R.id.page_container_play_with_colors_carousel, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and resets the bits under the lock, so a setter racing with this pass marks a bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final PageContainer pageContainer = this.mPageContainer;

        long containerFlags = dirtyFlags & 0x3L;
        Integer gradientColor = null;
        Integer titleFontSize = null;
        String title = null;
        Integer backgroundColor = null;
        String subtitle = null;
        Integer subtitleFontSize = null;
        Integer textColor = null;
        boolean noGradientColor = false;
        boolean noTitleFontSize = false;
        boolean noBackgroundColor = false;
        boolean noSubtitleFontSize = false;
        boolean noTextColor = false;
        boolean hasTitle = false;
        boolean hasSubtitle = false;
        if (containerFlags != 0L) {
            // A null container leaves every value null, so each view gets its default below.
            if (pageContainer != null) {
                gradientColor = pageContainer.getTextHighlight();
                titleFontSize = pageContainer.getTitleFontSize();
                title = pageContainer.getTitle();
                backgroundColor = pageContainer.getBackgroundColor();
                subtitle = pageContainer.getSubtitle();
                subtitleFontSize = pageContainer.getSubtitleFontSize();
                textColor = pageContainer.getTextColor();
            }
            noGradientColor = gradientColor == null;
            noTitleFontSize = titleFontSize == null;
            // Visibility depends only on null: an empty title string still counts as present.
            hasTitle = title != null;
            noBackgroundColor = backgroundColor == null;
            hasSubtitle = subtitle != null;
            noSubtitleFontSize = subtitleFontSize == null;
            noTextColor = textColor == null;
            if (containerFlags != 0L) {
                dirtyFlags |= noGradientColor ? 32800L : 16400L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noTitleFontSize ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noBackgroundColor ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noSubtitleFontSize ? 512L : 256L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noTextColor ? 8320L : 4160L;
            }
        }

        long bindFlags = dirtyFlags & 0x3L;
        int backgroundColorValue = 0;
        int titleGradientColor;
        int subtitleTextColor;
        int subtitleSize;
        int titleTextColor;
        int subtitleGradientColor;
        int titleSize;
        if (bindFlags != 0L) {
            // missing sizes and colors fall back to the layout defaults
            titleSize = noTitleFontSize ? 24 : titleFontSize.intValue();
            // Title and subtitle both use getTextHighlight for the gradient, falling back to
            // main_white.
            titleGradientColor = noGradientColor
                    ? ViewDataBinding.getColorFromResource(this.titleView, R.color.main_white)
                    : gradientColor.intValue();
            // getTextColor colors both texts; without it both fall back to main_black, resolved
            // against each view.
            subtitleTextColor = noTextColor
                    ? ViewDataBinding.getColorFromResource(this.descriptionView, R.color.main_black)
                    : textColor.intValue();
            subtitleSize = noSubtitleFontSize ? 12 : subtitleFontSize.intValue();
            // A missing background color gives main_white on the root.
            backgroundColorValue = noBackgroundColor
                    ? ViewDataBinding.getColorFromResource(this.root, R.color.main_white)
                    : backgroundColor.intValue();
            titleTextColor = noTextColor
                    ? ViewDataBinding.getColorFromResource(this.titleView, R.color.main_black)
                    : textColor.intValue();
            subtitleGradientColor = noGradientColor
                    ? ViewDataBinding.getColorFromResource(this.descriptionView, R.color.main_white)
                    : gradientColor.intValue();
        } else {
            // These zero placeholders are never applied, because the views are only set under the
            // same 0x3 mask.
            subtitleGradientColor = 0;
            titleSize = 0;
            subtitleSize = 0;
            titleGradientColor = 0;
            titleTextColor = 0;
            subtitleTextColor = 0;
        }
        if (bindFlags != 0L) {
            // Creates a new ColorDrawable on each pass rather than changing the existing
            // background.
            this.root.setBackground(new ColorDrawable(backgroundColorValue));
            this.descriptionView.setTextColor(subtitleTextColor);
            TextBindingAdapterKt.setTextSizeSp(this.descriptionView, subtitleSize);
            ViewBindingAdapter.setVisible(this.descriptionView, hasSubtitle);
            // The subtitle string reaches the view only through this gradient call, after its
            // color, size and visibility are set.
            TextBindingAdapterKt.setGradientText(this.descriptionView, subtitleGradientColor, subtitle);
            this.titleView.setTextColor(titleTextColor);
            TextBindingAdapterKt.setTextSizeSp(this.titleView, titleSize);
            ViewBindingAdapter.setVisible(this.titleView, hasTitle);
            TextBindingAdapterKt.setGradientText(this.titleView, titleGradientColor, title);
        }
    }

    @Override
    public final void setPageContainer(PageContainer pageContainer) {
        this.mPageContainer = pageContainer;
        synchronized (this) {
            // Bit 0x1 is the container's, inside mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Replaces the bits with 0x2, which lies inside the 0x3 mask, so the next pass rebinds
        // every view.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The views are passed straight to the parent constructor; titleView and descriptionView, used
     * in executeBindings, are inherited from it.
     */
    public ProductCarouselBindingImpl(DataBindingComponent bindingComponent, View root,
            androidx.recyclerview.widget.RecyclerView productCarouselImages,
            androidx.constraintlayout.widget.ConstraintLayout productCarouselThumb,
            me.relex.circleindicator.CircleIndicator2 productCarouselIndicator,
            android.widget.TextView productCarouselTitle,
            androidx.recyclerview.widget.RecyclerView productCarouselProductCarousel,
            android.widget.TextView productCarouselDescription,
            android.widget.ImageButton productCarouselClose) {
        super(bindingComponent, root, productCarouselImages, productCarouselThumb, productCarouselIndicator, productCarouselTitle, productCarouselProductCarousel, productCarouselDescription, productCarouselClose);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
