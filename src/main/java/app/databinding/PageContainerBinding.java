/*
 * Binds a PageContainer, the pageContainer field, to a banner with a title, a subtitle, a button
 * and an icon. executeBindings reads text, sizes, colors and the image URL from it. When bit 1 or
 * bit 2 is dirty it writes all of them to the views, and invalidateAll sets bit 2. Missing colors
 * fall back to resources: text color to main_black, text background to main_white, button
 * background to main_black and button text to main_white. A button color or button text color of 0
 * also takes the fallback. Higher flag bits are ORed only into the local copy to steer which
 * branches run.
 */
package app.databinding;

import app.util.TextBindingAdapterKt;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

import pl.com.renneno.ecommerce.R;

public final class PageContainerBinding extends ParallaxBannerBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The parallax background layer is found by id as slot 5.
        viewsWithIds.put(R.id.page_container_parallax_background_layer, 5);
    }

    public long dirtyFlags;

    public PageContainerBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root, ImageView parallaxBackground, MaterialButton button, TextView title, ImageView icon, TextView titleXl) {
        super(_bindingComponent, _root, root, parallaxBackground, button, title, icon, titleXl);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Snapshot and clear under the lock; a later change marks bits for the next pass.
            this.dirtyFlags = 0L;
        }
        PageContainer pageContainerItem = this.pageContainer;
        // Bits 1 and 2 are the only ones set outside executeBindings, and every view write below
        // is gated on them.
        long containerFlags = dirtyFlags2 & 3L;
        String buttonText;
        String titleXlText;
        String titleText;
        Integer textColor;
        Integer buttonBackgroundColor;
        boolean buttonTextColorMissing;
        String imageUrl;
        int titleFontSize;
        boolean textColorMissing;
        boolean textBackgroundMissing;
        int titleXlFontSize;
        boolean buttonVisible;
        boolean defaultButtonBackground;
        boolean defaultButtonTextColor;
        Integer textBackgroundColor;
        boolean titleXlVisible;
        Integer buttonTextColor;
        boolean titleVisible;
        if (containerFlags != 0L) {
            MultiResImage imageModel;
            Integer titleFontSizeValue;
            Integer titleXlFontSizeValue;
            // A null PageContainer leaves every value null, so all fallbacks apply.
            if (pageContainerItem != null) {
                buttonText = pageContainerItem.getButtonText();
                imageModel = pageContainerItem.getImage();
                titleXlText = pageContainerItem.getSubtitle();
                titleText = pageContainerItem.getTitle();
                titleFontSizeValue = pageContainerItem.getTitleFontSize();
                textColor = pageContainerItem.getTextColor();
                buttonBackgroundColor = pageContainerItem.getButtonColor();
                textBackgroundColor = pageContainerItem.getTextBackground();
                // Starts true and turns false below only once a non-null button text color is
                // read.
                buttonTextColorMissing = true;
                titleXlFontSizeValue = pageContainerItem.getSubtitleFontSize();
                buttonTextColor = pageContainerItem.getButtonTextColor();
            } else {
                buttonTextColorMissing = true;
                buttonText = null;
                imageModel = null;
                titleXlText = null;
                titleText = null;
                titleFontSizeValue = null;
                textColor = null;
                buttonBackgroundColor = null;
                textBackgroundColor = null;
                titleXlFontSizeValue = null;
                buttonTextColor = null;
            }
            // Only an empty string hides a view; null counts as not empty, so a null button text,
            // title or subtitle leaves its view visible.
            boolean buttonTextEmpty = buttonText != null ? buttonText.isEmpty() : false;
            imageUrl = imageModel != null ? imageModel.getUrl() : null;
            boolean titleXlEmpty = titleXlText != null ? titleXlText.isEmpty() : false;
            boolean titleEmpty = titleText != null ? titleText.isEmpty() : false;
            // safeUnbox turns null into 0, so a missing font size arrives as 0 and a missing
            // button color or button text color counts as 0.
            titleFontSize = ViewDataBinding.safeUnbox(titleFontSizeValue);
            textColorMissing = textColor == null;
            int buttonBackgroundValue = ViewDataBinding.safeUnbox(buttonBackgroundColor);
            textBackgroundMissing = textBackgroundColor == null;
            titleXlFontSize = ViewDataBinding.safeUnbox(titleXlFontSizeValue);
            int buttonTextColorValue = ViewDataBinding.safeUnbox(buttonTextColor);
            if (containerFlags != 0L) {
                dirtyFlags2 |= textColorMissing ? 163840L : 81920L;
            }
            if ((dirtyFlags2 & 3L) != 0L) {
                dirtyFlags2 |= textBackgroundMissing ? 640L : 320L;
            }
            buttonVisible = !buttonTextEmpty;
            titleXlVisible = !titleXlEmpty;
            titleVisible = !titleEmpty;
            defaultButtonBackground = buttonBackgroundValue == 0;
            defaultButtonTextColor = buttonTextColorValue == 0;
            // Bit 0x800 marks a default (0 or null) button background and 0x400 a given one; bits
            // 8 and 4 do the same for the button text color.
            if ((dirtyFlags2 & 3L) != 0L) {
                if (defaultButtonBackground) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
            if ((dirtyFlags2 & 3L) != 0L) {
                if (defaultButtonTextColor) {
                    dirtyFlags2 |= 8L;
                } else {
                    dirtyFlags2 |= 4L;
                }
            }
        } else {
            buttonTextColorMissing = true;
            buttonText = null;
            imageUrl = null;
            titleXlText = null;
            titleText = null;
            buttonVisible = false;
            titleFontSize = 0;
            textColor = null;
            buttonBackgroundColor = null;
            titleXlVisible = false;
            titleXlFontSize = 0;
            textBackgroundColor = null;
            titleVisible = false;
            buttonTextColor = null;
            defaultButtonBackground = false;
            textColorMissing = false;
            defaultButtonTextColor = false;
            textBackgroundMissing = false;
        }
        int titleBackground;
        int titleXlTextColor;
        int titleTextColor;
        int titleXlBackground;
        if ((dirtyFlags2 & 3L) != 0L) {
            // Example: a null text background gives both title and subtitle the main_white
            // resource color, while a non-null one, even 0, is used as is.
            if (textBackgroundMissing) {
                titleXlBackground = ViewDataBinding.getColorFromResource(this.subtitle, R.color.main_white);
            } else {
                titleXlBackground = textBackgroundColor.intValue();
            }
            titleBackground = textBackgroundMissing ? ViewDataBinding.getColorFromResource(this.title, R.color.main_white) : textBackgroundColor.intValue();
            // Text color follows the same rule, with main_black as the fallback.
            if (textColorMissing) {
                titleXlTextColor = ViewDataBinding.getColorFromResource(this.subtitle, R.color.main_black);
            } else {
                titleXlTextColor = textColor.intValue();
            }
            titleTextColor = textColorMissing ? ViewDataBinding.getColorFromResource(this.title, R.color.main_black) : textColor.intValue();
        } else {
            titleXlBackground = 0;
            titleXlTextColor = 0;
            titleTextColor = 0;
            titleBackground = 0;
        }
        boolean buttonBackgroundMissing;
        // 0x404 tests both given-color bits, and these branches read the colors from the container
        // again.
        if ((dirtyFlags2 & 0x404L) != 0L) {
            long backgroundFlags = dirtyFlags2 & 0x400L;
            if (backgroundFlags != 0L) {
                if (pageContainerItem != null) {
                    buttonBackgroundColor = pageContainerItem.getButtonColor();
                }
                buttonBackgroundMissing = buttonBackgroundColor == null;
                if (backgroundFlags != 0L) {
                    dirtyFlags2 |= buttonBackgroundMissing ? 32L : 16L;
                }
            } else {
                buttonBackgroundMissing = false;
            }
            long buttonTextColorFlags = dirtyFlags2 & 4L;
            if (buttonTextColorFlags != 0L) {
                if (pageContainerItem != null) {
                    buttonTextColor = pageContainerItem.getButtonTextColor();
                }
                if (buttonTextColor != null) {
                    buttonTextColorMissing = false;
                }
                if (buttonTextColorFlags != 0L) {
                    dirtyFlags2 |= buttonTextColorMissing ? 8192L : 4096L;
                }
            } else {
                buttonTextColorMissing = false;
            }
        } else {
            buttonTextColorMissing = false;
            buttonBackgroundMissing = false;
        }
        int buttonTint;
        // Example: a getButtonColor() of 0xFF112233 sets bit 0x400 and becomes the tint; null or 0
        // leaves the tint at 0 until the default branch below.
        if ((dirtyFlags2 & 0x400L) != 0L) {
            if (buttonBackgroundMissing) {
                buttonTint = ViewDataBinding.getColorFromResource(this.button, R.color.main_black);
            } else {
                buttonTint = buttonBackgroundColor.intValue();
            }
        } else {
            buttonTint = 0;
        }
        int buttonTextColorRef;
        if ((dirtyFlags2 & 4L) != 0L) {
            if (buttonTextColorMissing) {
                buttonTextColorRef = ViewDataBinding.getColorFromResource(this.button, R.color.main_white);
            } else {
                buttonTextColorRef = buttonTextColor.intValue();
            }
        } else {
            buttonTextColorRef = 0;
        }
        // Defaults are applied here so that a 0 from the container, not just null, yields
        // main_white text and a main_black background.
        long bindFlags = dirtyFlags2 & 3L;
        if (bindFlags != 0L) {
            if (defaultButtonTextColor) {
                buttonTextColorRef = ViewDataBinding.getColorFromResource(this.button, R.color.main_white);
            }
            if (defaultButtonBackground) {
                buttonTint = ViewDataBinding.getColorFromResource(this.button, R.color.main_black);
            }
        } else {
            buttonTint = 0;
            buttonTextColorRef = 0;
        }
        if (bindFlags != 0L) {
            // View.setBackgroundTintList exists from API level 21, so older builds keep the
            // button's own background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(ColorStateList.valueOf(buttonTint));
            }
            TextBindingAdapters.setText(this.button, buttonText);
            this.button.setTextColor(buttonTextColorRef);
            ViewBindingAdapter.setVisibility(this.button, buttonVisible);
            this.title.setTextColor(titleTextColor);
            TextBindingAdapterKt.setTextSizeSp(this.title, titleFontSize);
            ViewBindingAdapter.setVisibility(this.title, titleVisible);
            // setGradientText receives the background color together with the text.
            TextBindingAdapterKt.setGradientText(this.title, titleBackground, titleText);
            // A missing image passes a null URL.
            FocusUtils.loadImage(this.icon, imageUrl, false);
            this.subtitle.setTextColor(titleXlTextColor);
            TextBindingAdapterKt.setTextSizeSp(this.subtitle, titleXlFontSize);
            ViewBindingAdapter.setVisibility(this.subtitle, titleXlVisible);
            TextBindingAdapterKt.setGradientText(this.subtitle, titleXlBackground, titleXlText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes every bit-1-or-2 gate, so one invalidation rewrites all views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
