/*
 * Binds one page container's image, title, subtitle and button, filling in defaults for missing
 * style values. setContainer stores the container, sets bit 1 in dirtyFlags and requests a rebind,
 * while invalidateAll replaces the flags with bit 2. executeBindings takes and clears the flags
 * under the binding's lock and touches the views only when one of those two bits was set. Bit 2
 * also applies underline to the button.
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

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class PageContainerItemBinding2 extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    /**
     * Written by setContainer; assigning it directly skips both the dirty bit and the rebind
     * request.
     */
    public PageContainer container;

    /**
     * Bit 1 means a new container and bit 2 a full invalidate. The higher bits are only ORed into
     * the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public final ConstraintLayout layout;

    public final MaterialButton button;

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    static {
        DEFAULT_INDEX = 0;
    }

    public PageContainerItemBinding2(DataBindingComponent bindingComponent, View root, ImageView image, TextView title,
            TextView subtitle, ConstraintLayout layout, MaterialButton button) {
        // The zero tells ViewDataBinding there are no observed local fields, which fits
        // onFieldChange answering false.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.button = button;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear happen under the same lock setContainer and invalidateAll use. A
        // change that arrives during the pass sets a fresh bit and gets its own rebind.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PageContainer container = this.container;
        // Only bits 1 and 2 can be set at this point, so this is nonzero exactly when the views
        // need updating. Every later flags & 3 test gives the same answer, because every value
        // ORed in below is 4 or higher.
        long containerChanged = flags & 3L;
        String buttonText;
        String titleText;
        Integer titleFontSize;
        Integer textColor;
        Integer buttonColor;
        Integer textBackgroundColor;
        Integer subtitleFontSize;
        Integer buttonTextColor;
        String imageUrl;
        int alignmentNull;
        int titleFontSizeNull;
        int textColorNull;
        int buttonColorNull;
        int textBackgroundColorNull;
        int subtitleFontSizeNull;
        boolean buttonVisible;
        int buttonTextColorUnset;
        boolean subtitleVisible;
        boolean titleVisible;
        String alignment;
        String subtitleText;
        if (containerChanged != 0L) {
            MultiResImage containerImage;
            // A null container takes every value as null, which then selects each default further
            // down.
            if (container != null) {
                buttonText = container.getButtonText();
                containerImage = container.getImage();
                subtitleText = container.getSubtitle();
                titleText = container.getTitle();
                alignment = container.getAlignment();
                titleFontSize = container.getTitleFontSize();
                textColor = container.getTextColor();
                buttonColor = container.getButtonColor();
                textBackgroundColor = container.getTextBackground();
                subtitleFontSize = container.getSubtitleFontSize();
                buttonTextColor = container.getButtonTextColor();
            } else {
                buttonText = null;
                containerImage = null;
                subtitleText = null;
                titleText = null;
                alignment = null;
                titleFontSize = null;
                textColor = null;
                buttonColor = null;
                subtitleFontSize = null;
                textBackgroundColor = null;
                buttonTextColor = null;
            }
            // Only an empty string hides a view. Null text counts as not empty, so a null title
            // keeps the title visible with no text, while "" hides it.
            boolean buttonTextEmpty = buttonText != null ? buttonText.isEmpty() : false;
            imageUrl = containerImage != null ? containerImage.getUrl() : null;
            boolean subtitleEmpty = subtitleText != null ? subtitleText.isEmpty() : false;
            boolean titleEmpty = titleText != null ? titleText.isEmpty() : false;
            if (alignment == null) {
                alignmentNull = 1;
            } else {
                alignmentNull = 0;
            }
            if (titleFontSize == null) {
                titleFontSizeNull = 1;
            } else {
                titleFontSizeNull = 0;
            }
            if (textColor == null) {
                textColorNull = 1;
            } else {
                textColorNull = 0;
            }
            if (buttonColor == null) {
                buttonColorNull = 1;
            } else {
                buttonColorNull = 0;
            }
            if (textBackgroundColor == null) {
                textBackgroundColorNull = 1;
            } else {
                textBackgroundColorNull = 0;
            }
            if (subtitleFontSize == null) {
                subtitleFontSizeNull = 1;
            } else {
                subtitleFontSizeNull = 0;
            }
            // safeUnbox turns a null Integer into 0, so a missing button text color and an
            // explicit 0 take the same path below.
            int buttonTextColorValue = ViewDataBinding.safeUnbox(buttonTextColor);
            if (containerChanged != 0L) {
                // Bit 0x1000 marks a non-null alignment, and it is what lets the isEmpty check
                // further down run.
                if (alignmentNull != 0) {
                    flags |= 0x2000L;
                } else {
                    flags |= 0x1000L;
                }
            }
            if ((flags & 3L) != 0L) {
                flags |= titleFontSizeNull != 0 ? 32768L : 16384L;
            }
            if ((flags & 3L) != 0L) {
                flags |= textColorNull != 0 ? 2099200L : 1049600L;
            }
            if ((flags & 3L) != 0L) {
                flags |= buttonColorNull != 0 ? 524288L : 262144L;
            }
            if ((flags & 3L) != 0L) {
                flags |= textBackgroundColorNull != 0 ? 131104L : 65552L;
            }
            if ((flags & 3L) != 0L) {
                flags |= subtitleFontSizeNull != 0 ? 8388608L : 4194304L;
            }
            buttonVisible = !buttonTextEmpty;
            subtitleVisible = !subtitleEmpty;
            titleVisible = !titleEmpty;
            // A nonzero color sets bit 4, which leads to the container's own color. Zero or a
            // missing color sets bit 8 instead and ends in the white default.
            if (buttonTextColorValue == 0) {
                buttonTextColorUnset = 1;
            } else {
                buttonTextColorUnset = 0;
            }
            if ((flags & 3L) != 0L) {
                if (buttonTextColorUnset != 0) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }
        } else {
            // Nothing reaches the views on this path, because bindFlags below is zero as well.
            subtitleVisible = false;
            titleVisible = false;
            buttonText = null;
            imageUrl = null;
            subtitleText = null;
            titleText = null;
            buttonVisible = false;
            alignment = null;
            titleFontSize = null;
            textColor = null;
            buttonColor = null;
            subtitleFontSize = null;
            textBackgroundColor = null;
            buttonTextColor = null;
            buttonTextColorUnset = 0;
            alignmentNull = 0;
            titleFontSizeNull = 0;
            textColorNull = 0;
            buttonColorNull = 0;
            textBackgroundColorNull = 0;
            subtitleFontSizeNull = 0;
        }
        int titleBackgroundColor;
        int titleTextColor;
        int titleSize;
        int buttonTint;
        int subtitleTextColor;
        int subtitleSize;
        int subtitleBackgroundColor;
        if ((flags & 3L) != 0L) {
            // Missing style values fall back per view: background main_white, text main_black,
            // font size 12, button tint transparent. Resource colors are resolved against each
            // view's context.
            subtitleBackgroundColor = textBackgroundColorNull != 0
                    ? ViewDataBinding.getColorFromResource(subtitle, R.color.main_white)
                    : textBackgroundColor.intValue();
            subtitleTextColor = textColorNull != 0 ? ViewDataBinding.getColorFromResource(subtitle, R.color.main_black)
                    : textColor.intValue();
            // Example: a null titleFontSize gives 12, while 18 stays 18; the number is handed to
            // setTextSizeSp.
            titleSize = titleFontSizeNull != 0 ? 12 : titleFontSize.intValue();
            titleBackgroundColor = textBackgroundColorNull != 0
                    ? ViewDataBinding.getColorFromResource(title, R.color.main_white)
                    : textBackgroundColor.intValue();
            buttonTint = buttonColorNull != 0 ? ViewDataBinding.getColorFromResource(button, android.R.color.transparent)
                    : buttonColor.intValue();
            titleTextColor = textColorNull != 0 ? ViewDataBinding.getColorFromResource(title, R.color.main_black)
                    : textColor.intValue();
            subtitleSize = subtitleFontSizeNull == 0 ? subtitleFontSize.intValue() : 12;
        } else {
            subtitleSize = 0;
            subtitleBackgroundColor = 0;
            subtitleTextColor = 0;
            titleTextColor = 0;
            titleSize = 0;
            titleBackgroundColor = 0;
            buttonTint = 0;
        }
        boolean alignmentEmpty;
        // For a non-null alignment this records whether it is the empty string; a null alignment
        // is folded in after the next block.
        if ((flags & 0x1000L) != 0L && alignment != null) {
            alignmentEmpty = alignment.isEmpty();
        } else {
            alignmentEmpty = false;
        }
        long buttonTextColorFlag = flags & 4L;
        int buttonTextColorNull;
        if (buttonTextColorFlag != 0L) {
            // Reads the button text color from the container again. On this path its unboxed value
            // was nonzero, so it is not null here and the container's color is kept.
            if (container != null) {
                buttonTextColor = container.getButtonTextColor();
            }
            if (buttonTextColor == null) {
                buttonTextColorNull = 1;
            } else {
                buttonTextColorNull = 0;
            }
            if (buttonTextColorFlag != 0L) {
                flags |= buttonTextColorNull != 0 ? 512L : 256L;
            }
        } else {
            buttonTextColorNull = 0;
        }
        long alignmentFlags = flags & 3L;
        if (alignmentFlags != 0L) {
            if (alignmentNull != 0) {
                // A null alignment counts as empty too, so both null and "" resolve to "left"
                // below.
                alignmentEmpty = true;
            }
            if (alignmentFlags != 0L) {
                flags |= alignmentEmpty ? 128L : 64L;
            }
        } else {
            alignmentEmpty = false;
        }
        long bindFlags = flags & 3L;
        String resolvedAlignment;
        if (bindFlags != 0L) {
            // Example: "center" stays "center", while null or "" becomes "left"; the result goes
            // to setHorizontalBias for the button.
            resolvedAlignment = alignmentEmpty ? "left" : alignment;
        } else {
            resolvedAlignment = null;
        }
        int resolvedButtonTextColor;
        if ((flags & 4L) != 0L) {
            if (buttonTextColorNull != 0) {
                resolvedButtonTextColor = ViewDataBinding.getColorFromResource(button, R.color.main_white);
            } else {
                resolvedButtonTextColor = buttonTextColor;
            }
        } else {
            resolvedButtonTextColor = 0;
        }
        if (bindFlags != 0L) {
            // Replaces the color with main_white whenever the unboxed value was 0. So null or 0
            // gives white, and an opaque red such as 0xFFFF0000 stays red.
            if (buttonTextColorUnset != 0) {
                resolvedButtonTextColor = ViewDataBinding.getColorFromResource(button, R.color.main_white);
            }
        } else {
            resolvedButtonTextColor = 0;
        }
        if (bindFlags != 0L) {
            // setBackgroundTintList exists on View from API 21 on, so on older devices the button
            // keeps its own background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                button.setBackgroundTintList(ColorStateList.valueOf(buttonTint));
            }
            TextBindingAdapters.setText(button, buttonText);
            button.setTextColor(resolvedButtonTextColor);
            ViewBindingAdapter.setVisible(button, buttonVisible);
            ViewBindingAdapterKt.setHorizontalBias(button, resolvedAlignment);
            // The URL is null when the container or its image is missing, and loadImage receives
            // it as it is.
            FocusUtils.loadImage(image, imageUrl, false);
            title.setTextColor(titleTextColor);
            TextBindingAdapterKt.setTextSizeSp(title, titleSize);
            ViewBindingAdapter.setVisible(title, titleVisible);
            // Text and background color are passed together to setGradientText; the subtitle below
            // is handled the same way.
            TextBindingAdapterKt.setGradientText(title, titleBackgroundColor, titleText);
            subtitle.setTextColor(subtitleTextColor);
            TextBindingAdapterKt.setTextSizeSp(subtitle, subtitleSize);
            ViewBindingAdapter.setVisible(subtitle, subtitleVisible);
            TextBindingAdapterKt.setGradientText(subtitle, subtitleBackgroundColor, subtitleText);
        }
        // Bit 2 is set only by invalidateAll, so the underline is applied on a full rebind and not
        // after setContainer alone. Nothing here removes it again.
        if ((flags & 2L) != 0L) {
            TextBindingAdapterKt.setUnderlined(button, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, 1 or 2, means a rebind is still owed.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops a pending bit 1. This loses nothing, because bit 2
            // alone makes executeBindings rebind every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setContainer(PageContainer container) {
        this.container = container;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies registered property callbacks under id 9 before the rebind is requested.
        notifyPropertyChanged(9);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the container can be set only through setContainer.
    return false;
  }
}
