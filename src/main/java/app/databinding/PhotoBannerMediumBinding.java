/*
 * Renders one PageContainer into a banner layout with an image, a title, a subtitle, a main button
 * and a second button. setPageContainer stores the model and sets bit 0x1, and invalidateAll sets
 * 0x2. On either bit, executeBindings reads every container property in one pass, substitutes
 * resource defaults for missing sizes and colours, and pushes text, colours, sizes, visibility,
 * alignment and tint to the views. The container is not observed, so changes inside it appear
 * after another setPageContainer or invalidateAll.
 */
package app.databinding;

import app.util.ViewBindingAdapterKt;
import app.util.TextBindingAdapterKt;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class PhotoBannerMediumBinding extends ViewDataBinding {

    public static final int sViewsWithIds;
    static {
        sViewsWithIds = 0;
    }
    public final MaterialButton mboundView1;
    public final ConstraintLayout mboundView0;
    public final MaterialButton button;
    public final TextView imageSubtitle;
    public final TextView imageTitle;
    public final ImageView image;
    public PageContainer mPageContainer;

    /**
     * Slots are 0 root layout, 1 image, 2 subtitle, 3 title, 4 mboundView1 and 5 button. The -1
     * flags are replaced by invalidateAll's 0x2 at the end.
     */
    public PhotoBannerMediumBinding(View root) {
        super(null, root, 0);
        final Object[] bindings = mapBindings(null, root, 6, null, null);
        this.button = (MaterialButton) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView1 = (MaterialButton) bindings[4];
        this.imageSubtitle = (TextView) bindings[2];
        this.imageTitle = (TextView) bindings[3];
        this.mDirtyFlags = -1L;
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.button.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.imageSubtitle.setTag(null);
        this.imageTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the reference without reading any values yet; property id 9 is announced to callbacks
     * before the rebind is requested.
     */
    public final void setPageContainer(PageContainer pageContainer) {
        this.mPageContainer = pageContainer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        PageContainer pageContainer = mPageContainer;
        // Mask 0x3 is the container bit 0x1 plus invalidate-all 0x2. When neither is set, every
        // local keeps its default and no view is touched.
        long pageContainerDirty = dirtyFlags & 0x3L;
        String pageContainerAlignment = null;
        Integer pageContainerSubtitleFontSize = null;
        Integer pageContainerTextColor = null;
        Integer pageContainerButtonColor = null;
        String pageContainerButtonText = null;
        Integer pageContainerTextBackground = null;
        String pageContainerPhotoQueryLink = null;
        String pageContainerTitle = null;
        String pageContainerSubtitle = null;
        Integer pageContainerTitleFontSize = null;
        Integer pageContainerButtonTextColor = null;
        String pageContainerImageUrl = null;
        boolean hasPhotoQueryLink = false;
        boolean subtitleFontSizeNull = false;
        boolean textColorNull = false;
        boolean buttonColorNull = false;
        boolean textBackgroundNull = false;
        boolean titleFontSizeNull = false;
        boolean buttonTextColorZero = false;
        boolean buttonTextVisible = false;
        boolean titleVisible = false;
        boolean subtitleVisible = false;

        if (pageContainerDirty != 0L) {
            MultiResImage pageContainerImage = null;
            // With a null container every value stays null, so the views get the defaults worked
            // out below.
            if (pageContainer != null) {
                pageContainerButtonText = pageContainer.getButtonText();
                pageContainerImage = pageContainer.getImage();
                pageContainerPhotoQueryLink = pageContainer.getPhotoQueryLink();
                pageContainerTitle = pageContainer.getTitle();
                pageContainerSubtitle = pageContainer.getSubtitle();
                pageContainerAlignment = pageContainer.getAlignment();
                pageContainerSubtitleFontSize = pageContainer.getSubtitleFontSize();
                pageContainerTextColor = pageContainer.getTextColor();
                pageContainerButtonColor = pageContainer.getButtonColor();
                pageContainerTextBackground = pageContainer.getTextBackground();
                pageContainerTitleFontSize = pageContainer.getTitleFontSize();
                pageContainerButtonTextColor = pageContainer.getButtonTextColor();
            }
            // A null string counts as not empty, so only "" hides a view: a null button text,
            // title or subtitle leaves that view visible.
            boolean buttonTextEmpty = pageContainerButtonText != null ? pageContainerButtonText.isEmpty() : false;
            pageContainerImageUrl = pageContainerImage != null ? pageContainerImage.getUrl() : null;
            hasPhotoQueryLink = pageContainerPhotoQueryLink != null;
            subtitleFontSizeNull = pageContainerSubtitleFontSize == null;
            textColorNull = pageContainerTextColor == null;
            buttonColorNull = pageContainerButtonColor == null;
            textBackgroundNull = pageContainerTextBackground == null;
            titleFontSizeNull = pageContainerTitleFontSize == null;
            // safeUnbox turns a null colour into 0, so null and 0 are treated alike for the button
            // text.
            int buttonTextColorValue = safeUnbox(pageContainerButtonTextColor);
            // These ORs change only the local dirtyFlags copy, never mDirtyFlags. They record
            // which branch each value took, and later code reads two of them: 0x8000 (link
            // non-null) and 0x40 (button text colour non-zero).
            if (pageContainerDirty != 0L) {
                dirtyFlags |= hasPhotoQueryLink ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= subtitleFontSizeNull ? 512L : 256L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= textColorNull ? 2105344L : 1052672L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= buttonColorNull ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= textBackgroundNull ? 131104L : 65552L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= titleFontSizeNull ? 8L : 4L;
            }
            boolean titleEmpty = pageContainerTitle != null ? pageContainerTitle.isEmpty() : false;
            boolean subtitleEmpty = pageContainerSubtitle != null ? pageContainerSubtitle.isEmpty() : false;
            buttonTextVisible = !buttonTextEmpty;
            buttonTextColorZero = buttonTextColorValue == 0;
            titleVisible = !titleEmpty;
            subtitleVisible = !subtitleEmpty;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= buttonTextColorZero ? 0x80L : 0x40L;
            }
        }

        int buttonBackgroundColor = 0;
        int subtitleTextColor = 0;
        int titleTextColor = 0;
        int titleTextSize = 0;
        int subtitleTextSize = 0;
        int subtitleBackgroundColor = 0;
        int titleBackgroundColor = 0;
        // Defaults for missing values are title 24 and subtitle 12 for setTextSizeSp, main_black
        // text, a main_white text background and a transparent button. One text colour and one
        // background serve both title and subtitle, each resolved against its own view.
        if ((dirtyFlags & 0x3L) != 0L) {
            // Each intValue call is reached only when the matching null flag is false, so no null
            // is unboxed.
            titleTextSize = titleFontSizeNull ? 24 : pageContainerTitleFontSize.intValue();
            subtitleBackgroundColor = textBackgroundNull ? getColorFromResource(imageSubtitle, R.color.main_white) : pageContainerTextBackground.intValue();
            subtitleTextSize = subtitleFontSizeNull ? 12 : pageContainerSubtitleFontSize.intValue();
            buttonBackgroundColor = buttonColorNull ? getColorFromResource(button, android.R.color.transparent) : pageContainerButtonColor.intValue();
            titleTextColor = textColorNull ? getColorFromResource(imageTitle, R.color.main_black) : pageContainerTextColor.intValue();
            titleBackgroundColor = textBackgroundNull ? getColorFromResource(imageTitle, R.color.main_white) : pageContainerTextBackground.intValue();
            subtitleTextColor = textColorNull ? getColorFromResource(imageSubtitle, R.color.main_black) : pageContainerTextColor.intValue();
        }

        // This is computed only when the link is non-null and is true for a non-empty link. The
        // second button therefore shows for "x" and stays hidden for null or "".
        boolean photoQueryLinkNotEmpty = (dirtyFlags & 0x8000L) != 0L
                ? !(pageContainerPhotoQueryLink != null ? pageContainerPhotoQueryLink.isEmpty() : false)
                : false;
        long buttonTextColorDirty = dirtyFlags & 0x40L;
        boolean buttonTextColorNull = false;
        // Reached only when the first read gave a non-zero colour. The getter is read again and,
        // if non-null, its value is used; otherwise the colour is main_white.
        if (buttonTextColorDirty != 0L) {
            if (pageContainer != null) {
                pageContainerButtonTextColor = pageContainer.getButtonTextColor();
            }
            buttonTextColorNull = pageContainerButtonTextColor == null;
            if (buttonTextColorDirty != 0L) {
                dirtyFlags |= buttonTextColorNull ? 524288L : 262144L;
            }
        }
        long bindingsDirty = dirtyFlags & 0x3L;
        boolean photoButtonVisible = false;
        if (bindingsDirty != 0L) {
            photoButtonVisible = hasPhotoQueryLink ? photoQueryLinkNotEmpty : false;
        }
        int buttonTextColor;
        if ((dirtyFlags & 0x40L) != 0L) {
            buttonTextColor = buttonTextColorNull ? getColorFromResource(button, R.color.main_white) : pageContainerButtonTextColor.intValue();
        } else {
            buttonTextColor = 0;
        }
        // Net result: the container's button text colour is used unless it is null or 0, and both
        // of those become main_white. For example, null gives 0 from safeUnbox, then bit 0x80,
        // then 0 in the else branch, and then white here.
        if (bindingsDirty != 0L) {
            if (buttonTextColorZero) {
                buttonTextColor = getColorFromResource(button, R.color.main_white);
            }
        } else {
            buttonTextColor = 0;
        }

        // Every view property is rewritten on each pass that hits 0x1 or 0x2; no single property
        // is tracked on its own.
        if (bindingsDirty != 0L) {
            FocusUtils.loadImage(this.image, pageContainerImageUrl, false);
            TextBindingAdapters.setText(button, pageContainerButtonText);
            button.setTextColor(buttonTextColor);
            ViewBindingAdapter.setVisible(button, buttonTextVisible);
            ViewBindingAdapterKt.setHorizontalBias(button, pageContainerAlignment);
            ViewBindingAdapter.setVisible(mboundView1, photoButtonVisible);
            imageSubtitle.setTextColor(subtitleTextColor);
            TextBindingAdapterKt.setTextSizeSp(imageSubtitle, subtitleTextSize);
            ViewBindingAdapter.setVisible(imageSubtitle, subtitleVisible);
            TextBindingAdapterKt.setGradientText(imageSubtitle, subtitleBackgroundColor, pageContainerSubtitle);
            imageTitle.setTextColor(titleTextColor);
            TextBindingAdapterKt.setTextSizeSp(imageTitle, titleTextSize);
            ViewBindingAdapter.setVisible(imageTitle, titleVisible);
            TextBindingAdapterKt.setGradientText(imageTitle, titleBackgroundColor, pageContainerTitle);
            // The background tint is applied only on API 21 or later; on older devices the button
            // background colour is left unchanged.
            if (getBuildSdkInt() >= 21) {
                button.setBackgroundTintList(ColorStateList.valueOf(buttonBackgroundColor));
            }
        }
        // Underlining runs only on a full invalidate, such as the one from the constructor, and
        // not when a new container is set.
        if ((dirtyFlags & 0x2L) != 0L) {
            TextBindingAdapterKt.setUnderlined(button, true);
        }
    }
    // dirty flag: 0x1 page container, 0x2 invalidate all
    public long mDirtyFlags;

  /**
   * Returns false for every id; setPageContainer is the way to set the container and mark it
   * dirty.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
