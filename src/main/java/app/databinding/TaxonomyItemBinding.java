/*
 * Binds one taxonomy tile from a TaxonomyContainerElement: name and badge text with their colours,
 * a root background colour, a badge card, and three images (icon, logo, image), each shown only
 * when its URL is present. executeBindings reads each element property once and records the null
 * and zero checks as extra dirty bits. It then replaces missing or zero colours with colour
 * resources and writes all the views together. Every view write sits behind mask 3 (bit 1 or the
 * refresh bit 2), so any change rebinds the whole tile.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.TaxonomyContainerElement;
import com.google.android.material.card.MaterialCardView;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class TaxonomyItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    /**
     * The element read on each binding pass; when it is null, the texts are cleared, the images
     * are hidden and the default colours are used.
     */
    public TaxonomyContainerElement taxonomy;
    public final ImageView mainImage;
    public final MaterialCardView card;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView labelText;
    /**
     * Bits 1 and 2 trigger binding, and 2 is what invalidateAll sets. Bits from 4 up are set
     * during executeBindings as pairs that record each null, zero or presence test, for example
     * 0x800 for a non-null name and 0x400 for a null one.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TaxonomyContainerElement taxonomy = this.taxonomy;
        long elementDirty = mDirtyFlags & 3L;
        String iconUrl = null;
        Integer titleTextColor = null;
        Integer backgroundColor;
        String labelValue;
        String titleValue;
        Integer labelTextColor;
        Integer cardBackgroundColor;
        boolean titleTextColorNull;
        boolean hasTitle;
        boolean cardBackgroundColorNull;
        String logoUrl;
        String imageUrl;
        boolean labelTextColorUnset;
        boolean hasImage;
        boolean logoVisible;
        boolean iconVisible;
        boolean backgroundColorUnset;
        if (elementDirty != 0L) {
            MultiResImage logo;
            MultiResImage image;
            MultiResImage icon;
            if (taxonomy != null) {
                // Every property is fetched once here; the later colour branches read the
                // background and badge text colours from the element again.
                titleTextColor = taxonomy.getTextColor();
                logo = taxonomy.getLogo();
                image = taxonomy.getImage();
                icon = taxonomy.getIcon();
                backgroundColor = taxonomy.getBackgroundColor();
                labelValue = taxonomy.getBadge();
                titleValue = taxonomy.getName();
                labelTextColor = taxonomy.getBadgeTextColor();
                cardBackgroundColor = taxonomy.getBadgeColor();
            } else {
                titleTextColor = null;
                logo = null;
                image = null;
                icon = null;
                backgroundColor = null;
                labelValue = null;
                titleValue = null;
                labelTextColor = null;
                cardBackgroundColor = null;
            }
            titleTextColorNull = titleTextColor == null;
            // safeUnbox maps null to 0, so a missing background or badge text colour and an
            // explicit 0 both count as unset below.
            int backgroundColorInt = ViewDataBinding.safeUnbox(backgroundColor);
            hasTitle = titleValue != null;
            int labelTextColorInt = ViewDataBinding.safeUnbox(labelTextColor);
            cardBackgroundColorNull = cardBackgroundColor == null;
            if (elementDirty != 0L) {
                mDirtyFlags |= titleTextColorNull ? 8L : 4L;
            }
            if ((mDirtyFlags & 3L) != 0L) {
                mDirtyFlags |= hasTitle ? 0x800L : 0x400L;
            }
            if ((mDirtyFlags & 3L) != 0L) {
                mDirtyFlags |= cardBackgroundColorNull ? 32768L : 16384L;
            }
            if (logo != null) {
                logoUrl = logo.getUrl();
            } else {
                logoUrl = null;
            }
            if (image != null) {
                imageUrl = image.getUrl();
            } else {
                imageUrl = null;
            }
            if (icon != null) {
                iconUrl = icon.getUrl();
            }
            // Zero colours are flagged so they can be swapped for a white background or black
            // label text, since a 0 colour value is fully transparent.
            backgroundColorUnset = backgroundColorInt == 0;
            labelTextColorUnset = labelTextColorInt == 0;
            logoVisible = logoUrl != null;
            hasImage = imageUrl != null;
            iconVisible = iconUrl != null;
            if ((mDirtyFlags & 3L) != 0L) {
                mDirtyFlags |= backgroundColorUnset ? 0x2000L : 0x1000L;
            }
            if ((mDirtyFlags & 3L) != 0L) {
                mDirtyFlags |= labelTextColorUnset ? 0x200L : 0x100L;
            }
            if ((mDirtyFlags & 3L) != 0L) {
                mDirtyFlags |= hasImage ? 0x80L : 0x40L;
            }
        } else {
            iconUrl = null;
            logoUrl = null;
            imageUrl = null;
            backgroundColor = null;
            labelValue = null;
            titleValue = null;
            labelTextColor = null;
            cardBackgroundColor = null;
            iconVisible = false;
            logoVisible = false;
            backgroundColorUnset = false;
            labelTextColorUnset = false;
            titleTextColorNull = false;
            hasTitle = false;
            hasImage = false;
            cardBackgroundColorNull = false;
        }
        // Missing colours fall back to the theme defaults.
        int textColor;
        int cardColor;
        if ((mDirtyFlags & 3L) != 0L) {
            // The title uses the element's text colour, or main_white when that is null; the card
            // uses the badge colour, or complementary_blue when that is null.
            textColor = titleTextColorNull ? ViewDataBinding.getColorFromResource(this.titleText, R.color.main_white) : titleTextColor.intValue();
            cardColor = cardBackgroundColorNull ? ViewDataBinding.getColorFromResource(this.card, R.color.complementary_blue) : cardBackgroundColor.intValue();
        } else {
            cardColor = 0;
            textColor = 0;
        }
        // Evaluated only when the image URL is non-null (bit 0x80): the image is visible unless
        // the URL is empty.
        boolean imageVisible = (mDirtyFlags & 0x80L) != 0L ? !(imageUrl != null ? imageUrl.isEmpty() : false) : false;
        // The same check for the name under bit 0x800: true only for a non-null, non-empty name.
        boolean titleNotEmpty = (mDirtyFlags & 0x800L) != 0L ? !(titleValue != null ? titleValue.isEmpty() : false) : false;
        boolean backgroundColorNull;
        boolean labelTextColorNull;
        // When the background (0x1000) or the badge text colour (0x100) is non-zero, the property
        // is read again from the element and tested for null before its value is used.
        if ((mDirtyFlags & 0x1100L) != 0L) {
            long backgroundDirty = mDirtyFlags & 0x1000L;
            if (backgroundDirty != 0L) {
                if (taxonomy != null) {
                    backgroundColor = taxonomy.getBackgroundColor();
                }
                backgroundColorNull = backgroundColor == null;
                if (backgroundDirty != 0L) {
                    mDirtyFlags |= backgroundColorNull ? 32L : 16L;
                }
            } else {
                backgroundColorNull = false;
            }
            long labelColorDirty = mDirtyFlags & 0x100L;
            if (labelColorDirty != 0L) {
                if (taxonomy != null) {
                    labelTextColor = taxonomy.getBadgeTextColor();
                }
                labelTextColorNull = labelTextColor == null;
                if (labelColorDirty != 0L) {
                    mDirtyFlags |= labelTextColorNull ? 131072L : 65536L;
                }
            } else {
                labelTextColorNull = false;
            }
        } else {
            labelTextColorNull = false;
            backgroundColorNull = false;
        }
        long bindingDirty = mDirtyFlags & 3L;
        boolean cardVisible;
        if (bindingDirty != 0L) {
            // The second image shows only with a non-empty URL, and the badge card only with a
            // non-empty name; a null or empty name hides the card.
            if (!hasImage) {
                imageVisible = false;
            }
            cardVisible = !hasTitle ? false : titleNotEmpty;
        } else {
            cardVisible = false;
            imageVisible = false;
        }
        int backgroundColorValue;
        // Example: a background of 0xFF336699 is non-zero, so bit 0x1000 is set and the value is
        // used as it is. A null background unboxes to 0, sets 0x2000 and is replaced with
        // main_white below.
        if ((mDirtyFlags & 0x1000L) != 0L) {
            if (backgroundColorNull) {
                backgroundColorValue = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.main_white);
            } else {
                backgroundColorValue = backgroundColor;
            }
        } else {
            backgroundColorValue = 0;
        }
        // The label colour is the badge text colour when it is non-zero, otherwise main_black.
        int labelColorValue = (mDirtyFlags & 0x100L) != 0L ? labelTextColorNull ? ViewDataBinding.getColorFromResource(this.labelText, R.color.main_black) : labelTextColor.intValue() : 0;
        if (bindingDirty != 0L) {
            if (labelTextColorUnset) {
                labelColorValue = ViewDataBinding.getColorFromResource(this.labelText, R.color.main_black);
            }
            // Zero or missing colours are replaced here, after the non-zero path, so both paths
            // end with a white root background and black label text.
            if (backgroundColorUnset) {
                backgroundColorValue = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.main_white);
            }
        } else {
            backgroundColorValue = 0;
            labelColorValue = 0;
        }
        // All views are written in one pass; each image gets its visibility first and then its
        // URL, which is passed to the loader even when null.
        if (bindingDirty != 0L) {
            this.rootLayout.setBackground(new ColorDrawable(backgroundColorValue));
            TextBindingAdapters.bindText(this.titleText, titleValue);
            this.titleText.setTextColor(textColor);
            ViewBindingAdapter.setVisible(this.mainImage, iconVisible);
            FocusUtils.loadImage(this.mainImage, iconUrl, true);
            this.card.setCardBackgroundColor(cardColor);
            ViewBindingAdapter.setVisible(this.card, cardVisible);
            ViewBindingAdapter.setVisible(this.imageOne, logoVisible);
            FocusUtils.loadImage(this.imageOne, logoUrl, false);
            ViewBindingAdapter.setVisible(this.imageTwo, imageVisible);
            FocusUtils.loadImage(this.imageTwo, imageUrl, false);
            TextBindingAdapters.bindText(this.labelText, labelValue);
            this.labelText.setTextColor(labelColorValue);
        }
    }


    /**
     * Pending whenever any dirty bit is set, including the constructor's -1 before invalidateAll
     * replaces it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets refresh bit 2, which mask 3 includes, so the next pass rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    /**
     * Nothing is observed, so field changes never mark this binding dirty; updates come only from
     * the dirty flags.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps seven views by index: 0 root layout, 1 main image, 2 label text, 3 logo image, 4 card,
     * 5 title text, 6 second image.
     */
    public TaxonomyItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null));
    }

    private TaxonomyItemBinding(View root, Object[] mapBindings) {
        super(null, root, 0);
        this.mainImage = (ImageView) mapBindings[1];
        this.card = (MaterialCardView) mapBindings[4];
        this.imageOne = (ImageView) mapBindings[3];
        this.imageTwo = (ImageView) mapBindings[6];
        this.labelText = (TextView) mapBindings[2];
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) mapBindings[5];
        this.titleText.setTag(null);
        this.mainImage.setTag(null);
        this.card.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.labelText.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

  /**
   * No variable ids are handled; the element is supplied through the public taxonomy field.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
