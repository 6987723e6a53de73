/*
 * Binds a page container to a discount banner: a background image, root and banner colours, five
 * text views (additional info, description, discount, price and name) and a tinted back button.
 * setPageContainer stores the container in the inherited field, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags, reads every
 * container property once and resolves defaults for missing sizes and colours. It then writes all
 * views in one block when bit 0x1 or 0x2 is set, using higher flag bits added during the pass to
 * steer which colour fallbacks are computed.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageContainer;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.FocusUtils;
import app.util.TextBindingAdapterKt;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

/**
 * Extends PageItemBinding, which supplies mPageContainer and the eight views assigned in the
 * constructor.
 */
public final class DiscountBannerBinding extends PageItemBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Maps the header barrier id to slot 10, so mapBindings returns 11 slots, numbered 0 to
        // 10.
        viewsWithIds.put(R.id.page_container_discount_banner_header_barrier, 10);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;
    public final ImageView image;
    /**
     * Banner container whose background colour comes from the additional-info background colour
     * and whose visibility follows the additional-info text.
     */
    public final ConstraintLayout bannerLayout;

    public DiscountBannerBinding(View root) {
        this(root, mapBindings(null, root, 11, null, viewsWithIds));
    }

    private DiscountBannerBinding(View root, Object[] bindings) {
        // Slots 0 to 9 fill the inherited views. In executeBindings, titleView receives the
        // additional-info text, pageNumberView the description, dateView the discount, priceView
        // the price and statusView the name, while subtitleView gets only a text colour.
        super(null, root, (TextView) bindings[8], (ImageButton) bindings[7], (TextView) bindings[9],
                (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3]);
        Barrier barrier = (Barrier) bindings[10];
        this.image = (ImageView) bindings[4];
        this.image.setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[5];
        this.bannerLayout.setTag(null);
        this.titleView.setTag(null);
        this.backButton.setTag(null);
        this.pageNumberView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules a first full pass with bit 0x2, so every view is written even before a
        // container is set.
        invalidateAll();
    }

    /**
     * Uses OR with bit 0x1 instead of assignment, so a pending full refresh (0x2) is kept. The
     * lock is the same one executeBindings uses to take the flags.
     */
    public final void setPageContainer(PageContainer pageContainer) {
        this.mPageContainer = pageContainer;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reads under the lock shared with the setters and executeBindings; returns true while any bit
     * is waiting.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step keeps a setPageContainer call from
        // another thread from being lost, because its bit survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The container is read once here. A container set during the pass is picked up on the
        // next pass, because setPageContainer sets bit 0x1 again.
        PageContainer container = mPageContainer;
        long containerFlags = dirtyFlags & 3L;
        String imageUrl = null;
        Integer nameFontSize = null;
        Integer discountFontSize;
        Integer discountBackgroundColor;
        Integer additionalInfoFontSize;
        boolean priceFontSizeNull;
        boolean textColorNull;
        boolean additionalInfoFontSizeNull;
        boolean discountBackgroundColorNull;
        boolean nameFontSizeNull;
        boolean descriptionFontSizeNull;
        Integer additionalInfoBackgroundColor;
        String discountText;
        boolean backgroundColorNull;
        boolean hasDescription;
        boolean discountFontSizeNull;
        boolean additionalInfoBackgroundColorNull;
        boolean discountTextColorZero;
        boolean textColorZero;
        boolean discountVisible;
        String descriptionText;
        String additionalInfoText;
        String description;
        Integer backgroundColor;
        Integer descriptionFontSize;
        boolean additionalInfoVisible;
        Integer priceFontSize;
        Integer discountTextColor;
        boolean nameVisible;
        boolean priceVisible;
        Integer textColor;
        String name;
        String price;
        if (containerFlags != 0L) {
            MultiResImage backgroundImage;
            String discount;
            // A null container leaves every property null. The steps below turn these into
            // defaults: font sizes of 24 or 12, main_white or complementary_light_grey
            // backgrounds, and main_black text.
            if (container != null) {
                backgroundImage = container.getBackgroundImage();
                name = container.getName();
                price = container.getPrice();
                additionalInfoText = container.getAdditionalInfoText();
                priceFontSize = container.getPriceFontSize();
                discountTextColor = container.getDiscountTextColor();
                textColor = container.getTextColor();
                additionalInfoFontSize = container.getAdditionalInfoFontSize();
                discountBackgroundColor = container.getDiscountBackgroundColor();
                nameFontSize = container.getNameFontSize();
                descriptionFontSize = container.getDescriptionFontSize();
                discount = container.getDiscount();
                backgroundColor = container.getBackgroundColor();
                description = container.getDescription();
                discountFontSize = container.getDiscountFontSize();
                additionalInfoBackgroundColor = container.getAdditionalInfoBackgroundColor();
            } else {
                discount = null;
                description = null;
                additionalInfoBackgroundColor = null;
                backgroundColor = null;
                descriptionFontSize = null;
                backgroundImage = null;
                name = null;
                price = null;
                additionalInfoText = null;
                priceFontSize = null;
                discountTextColor = null;
                textColor = null;
                additionalInfoFontSize = null;
                discountBackgroundColor = null;
                nameFontSize = null;
                discountFontSize = null;
            }
            // A missing image leaves imageUrl null, and loadImage still receives that null further
            // down.
            if (backgroundImage != null) {
                imageUrl = backgroundImage.getUrl();
            }
            // Only an empty string hides a text view; a null name, price or additional-info text
            // leaves visibility true.
            boolean nameEmpty = name != null ? name.isEmpty() : false;
            boolean priceEmpty = price != null ? price.isEmpty() : false;
            boolean additionalInfoEmpty = additionalInfoText != null ? additionalInfoText.isEmpty() : false;
            priceFontSizeNull = priceFontSize == null;
            // Unboxed early because the zero checks further down need int values; safeUnbox turns
            // null into 0.
            int discountTextColorValue = ViewDataBinding.safeUnbox(discountTextColor);
            int textColorValue = ViewDataBinding.safeUnbox(textColor);
            textColorNull = textColor == null;
            additionalInfoFontSizeNull = additionalInfoFontSize == null;
            discountBackgroundColorNull = discountBackgroundColor == null;
            nameFontSizeNull = nameFontSize == null;
            descriptionFontSizeNull = descriptionFontSize == null;
            // Kotlin's stringPlus appends to String.valueOf of its first argument. For example, a
            // discount of "20" is shown as "20%", and a description of "Terms" as "*Terms".
            discountText = Intrinsics.stringPlus(discount, "%");
            backgroundColorNull = backgroundColor == null;
            descriptionText = Intrinsics.stringPlus("*", description);
            hasDescription = description != null;
            discountFontSizeNull = discountFontSize == null;
            additionalInfoBackgroundColorNull = additionalInfoBackgroundColor == null;
            // Dirty bits decide which fallback colours are resolved further below.
            if (containerFlags != 0L) {
                // Each of these steps records a null or non-null choice as a high bit in the local
                // copy of dirtyFlags. The copy is never written back to the field, so these bits
                // last only for this pass.
                dirtyFlags |= priceFontSizeNull ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= textColorNull ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                dirtyFlags |= textColorNull ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                dirtyFlags |= textColorNull ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= textColorNull ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= textColorNull ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 4L) != 0L) {
                dirtyFlags |= textColorNull ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= additionalInfoFontSizeNull ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= discountBackgroundColorNull ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= nameFontSizeNull ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= descriptionFontSizeNull ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= backgroundColorNull ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 0x20 marks a non-null description; the later visibility check calls isEmpty
                // only when this bit is set.
                if (hasDescription) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= discountFontSizeNull ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= additionalInfoBackgroundColorNull ? 549755813888L : 274877906944L;
            }
            boolean discountEmpty = discount != null ? discount.isEmpty() : false;
            nameVisible = !nameEmpty;
            priceVisible = !priceEmpty;
            additionalInfoVisible = !additionalInfoEmpty;
            // Because of safeUnbox, these zero checks are also true for null colours.
            discountTextColorZero = discountTextColorValue == 0;
            textColorZero = textColorValue == 0;
            discountVisible = !discountEmpty;
            if ((dirtyFlags & 3L) != 0L) {
                if (discountTextColorZero) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                // 4415226381572 is 0x40400000504, which sets bits 0x4, 0x100, 0x400, 0x400000000
                // and 0x40000000000. These bits enable the price, description, subtitle, name and
                // additional-info colour steps further down. 8830452763144 is twice that value and
                // sets the neighbouring bits, which none of those steps tests. So those steps run
                // only for a non-zero text colour.
                dirtyFlags |= textColorZero ? 8830452763144L : 4415226381572L;
            }
        } else {
            // Nothing is dirty, so every local is nulled or zeroed only to satisfy Java's
            // definite-assignment rule; all view writes further down are skipped under the same
            // condition.
            additionalInfoText = null;
            imageUrl = null;
            discountText = null;
            descriptionText = null;
            name = null;
            price = null;
            priceFontSize = null;
            discountTextColor = null;
            textColor = null;
            additionalInfoFontSize = null;
            discountBackgroundColor = null;
            description = null;
            discountFontSize = null;
            backgroundColor = null;
            descriptionFontSize = null;
            additionalInfoBackgroundColor = null;
            priceVisible = false;
            additionalInfoVisible = false;
            nameVisible = false;
            discountVisible = false;
            priceFontSizeNull = false;
            discountTextColorZero = false;
            textColorZero = false;
            textColorNull = false;
            additionalInfoFontSizeNull = false;
            discountBackgroundColorNull = false;
            nameFontSizeNull = false;
            descriptionFontSizeNull = false;
            backgroundColorNull = false;
            hasDescription = false;
            discountFontSizeNull = false;
            additionalInfoBackgroundColorNull = false;
        }
        int nameTextSize;
        int descriptionTextSize;
        int discountBackground;
        int discountTextSize;
        int additionalInfoTextSize;
        int additionalInfoBackground;
        int rootBackground;
        int priceTextSize;
        if ((dirtyFlags & 3L) != 0L) {
            // Missing font sizes fall back to 24 for name, additional info and discount, and to 12
            // for description and price. For example, a null nameFontSize gives 24, and a
            // nameFontSize of 18 gives 18.
            nameTextSize = nameFontSizeNull ? 24 : nameFontSize.intValue();
            descriptionTextSize = descriptionFontSizeNull ? 12 : descriptionFontSize.intValue();
            // Colour resources are resolved through the view passed in. A null discount background
            // becomes main_white, and a null page background becomes complementary_light_grey.
            if (discountBackgroundColorNull) {
                discountBackground = ViewDataBinding.getColorFromResource(dateView, R.color.main_white);
            } else {
                discountBackground = discountBackgroundColor;
            }
            priceTextSize = priceFontSizeNull ? 12 : priceFontSize.intValue();
            if (backgroundColorNull) {
                rootBackground = ViewDataBinding.getColorFromResource(rootLayout, R.color.complementary_light_grey);
            } else {
                rootBackground = backgroundColor;
            }
            additionalInfoTextSize = additionalInfoFontSizeNull ? 24 : additionalInfoFontSize.intValue();
            if (additionalInfoBackgroundColorNull) {
                additionalInfoBackground = ViewDataBinding.getColorFromResource(bannerLayout, R.color.main_white);
            } else {
                additionalInfoBackground = additionalInfoBackgroundColor;
            }
            discountTextSize = discountFontSizeNull ? 24 : discountFontSize.intValue();
        } else {
            discountTextSize = 0;
            descriptionTextSize = 0;
            priceTextSize = 0;
            rootBackground = 0;
            additionalInfoBackground = 0;
            additionalInfoTextSize = 0;
            discountBackground = 0;
            nameTextSize = 0;
        }
        boolean discountTextColorNull;
        // The mask includes 0x1000, set above for a non-null text colour, and 0x10000000, set for
        // a non-zero discount text colour. When either is set, the colours are fetched again from
        // the container.
        if ((dirtyFlags & 0x101054011000L) != 0L) {
            long discountColorFlags = dirtyFlags & 0x10000000L;
            if (discountColorFlags != 0L) {
                if (container != null) {
                    discountTextColor = container.getDiscountTextColor();
                }
                discountTextColorNull = discountTextColor == null;
                if (discountColorFlags != 0L) {
                    dirtyFlags |= discountTextColorNull ? 524288L : 262144L;
                }
            } else {
                discountTextColorNull = false;
            }
            if ((dirtyFlags & 0x101044011000L) != 0L && container != null) {
                textColor = container.getTextColor();
            }
        } else {
            discountTextColorNull = false;
        }
        // For example, a description of "" sets bit 0x20 and isEmpty returns true, so the
        // description is hidden. A null description sets bit 0x10 instead, so the result is false.
        boolean descriptionVisible = (dirtyFlags & 0x20L) != 0L
                ? !(description != null ? description.isEmpty() : false) : false;
        long bindFlags = dirtyFlags & 3L;
        int buttonTint;
        if (bindFlags != 0L) {
            if (!hasDescription) {
                descriptionVisible = false;
            }
            // For the back-button tint, only a null text colour falls back to main_black. A text
            // colour of 0 is passed through as tint 0, unlike for the text views below.
            if (textColorNull) {
                buttonTint = ViewDataBinding.getColorFromResource(backButton, R.color.main_black);
            } else {
                buttonTint = textColor;
            }
        } else {
            buttonTint = 0;
            descriptionVisible = false;
        }
        int nameColorFallback;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (textColorNull) {
                nameColorFallback = ViewDataBinding.getColorFromResource(statusView, R.color.main_black);
            } else {
                nameColorFallback = textColor;
            }
        } else {
            nameColorFallback = 0;
        }
        int additionalInfoColorFallback;
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            if (textColorNull) {
                additionalInfoColorFallback = ViewDataBinding.getColorFromResource(titleView, R.color.main_black);
            } else {
                additionalInfoColorFallback = textColor;
            }
        } else {
            additionalInfoColorFallback = 0;
        }
        int headerColorFallback;
        if ((dirtyFlags & 0x400L) != 0L) {
            if (textColorNull) {
                headerColorFallback = ViewDataBinding.getColorFromResource(subtitleView, R.color.main_black);
            } else {
                headerColorFallback = textColor;
            }
        } else {
            headerColorFallback = 0;
        }
        int descriptionColorFallback;
        if ((dirtyFlags & 0x100L) != 0L) {
            if (textColorNull) {
                descriptionColorFallback = ViewDataBinding.getColorFromResource(pageNumberView, R.color.main_black);
            } else {
                descriptionColorFallback = textColor;
            }
        } else {
            descriptionColorFallback = 0;
        }
        int priceColorFallback;
        if ((dirtyFlags & 4L) != 0L) {
            priceColorFallback = textColorNull
                    ? ViewDataBinding.getColorFromResource(priceView, R.color.main_black) : textColor.intValue();
        } else {
            priceColorFallback = 0;
        }
        int additionalInfoColor;
        int nameColor;
        int headerColor;
        int descriptionColor;
        int priceColor;
        if (bindFlags != 0L) {
            // The net rule for the five text views: a null or 0 textColor shows main_black, and
            // any other value is used as is. For example, textColor 0 makes textColorZero true and
            // gives main_black. A non-zero value sets the fallback bits and reaches the view
            // through priceColorFallback and its siblings.
            priceColor = textColorZero ? ViewDataBinding.getColorFromResource(priceView, R.color.main_black) : priceColorFallback;
            descriptionColor = textColorZero ? ViewDataBinding.getColorFromResource(pageNumberView, R.color.main_black) : descriptionColorFallback;
            headerColor = textColorZero ? ViewDataBinding.getColorFromResource(subtitleView, R.color.main_black) : headerColorFallback;
            nameColor = textColorZero ? ViewDataBinding.getColorFromResource(statusView, R.color.main_black) : nameColorFallback;
            additionalInfoColor = textColorZero ? ViewDataBinding.getColorFromResource(titleView, R.color.main_black) : additionalInfoColorFallback;
        } else {
            priceColor = 0;
            descriptionColor = 0;
            headerColor = 0;
            nameColor = 0;
            additionalInfoColor = 0;
        }
        int discountColor;
        // Discount text follows the same rule with its own colour. Bit 0x10000000 is set only for
        // a non-zero value, and the override below turns null or 0 into main_black.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            discountColor = discountTextColorNull
                    ? ViewDataBinding.getColorFromResource(dateView, R.color.main_black) : discountTextColor.intValue();
        } else {
            discountColor = 0;
        }
        if (bindFlags != 0L) {
            if (discountTextColorZero) {
                discountColor = ViewDataBinding.getColorFromResource(dateView, R.color.main_black);
            }
        } else {
            discountColor = 0;
        }
        // Every write shares one condition, so a pass updates all views together; when bits 0x1
        // and 0x2 are both clear, no view is touched.
        if (bindFlags != 0L) {
            FocusUtils.loadImage(this.image, imageUrl, false);
            this.bannerLayout.setBackground(new ColorDrawable(additionalInfoBackground));
            ViewBindingAdapter.setVisible(this.bannerLayout, additionalInfoVisible);
            TextBindingAdapters.setText(this.titleView, additionalInfoText);
            this.titleView.setTextColor(additionalInfoColor);
            // The text-size helpers receive the resolved ints. The zeroed defaults never reach
            // them, because the zeroing and this block depend on the same condition.
            TextBindingAdapterKt.setTextSizeSp(this.titleView, additionalInfoTextSize);
            FocusUtils.setTintColor(this.backButton, buttonTint);
            TextBindingAdapters.setText(this.pageNumberView, descriptionText);
            this.pageNumberView.setTextColor(descriptionColor);
            TextBindingAdapterKt.setTextSizeSp(this.pageNumberView, descriptionTextSize);
            ViewBindingAdapter.setVisible(this.pageNumberView, descriptionVisible);
            this.subtitleView.setTextColor(headerColor);
            // rootBackground is backgroundColor or, when that is missing,
            // complementary_light_grey; for example, a null container gives the grey.
            this.rootLayout.setBackground(new ColorDrawable(rootBackground));
            this.dateView.setBackground(new ColorDrawable(discountBackground));
            TextBindingAdapters.setText(this.dateView, discountText);
            this.dateView.setTextColor(discountColor);
            TextBindingAdapterKt.setTextSizeSp(this.dateView, discountTextSize);
            // For example, a discount of "" hides dateView, although the view still received the
            // text "%".
            ViewBindingAdapter.setVisible(this.dateView, discountVisible);
            TextBindingAdapters.setText(this.priceView, price);
            this.priceView.setTextColor(priceColor);
            TextBindingAdapterKt.setTextSizeSp(this.priceView, priceTextSize);
            ViewBindingAdapter.setVisible(this.priceView, priceVisible);
            TextBindingAdapters.setText(this.statusView, name);
            this.statusView.setTextColor(nameColor);
            TextBindingAdapterKt.setTextSizeSp(this.statusView, nameTextSize);
            ViewBindingAdapter.setVisible(this.statusView, nameVisible);
        }
    }
}
