/*
 * Binds a product page element to an image view and two text views: executeBindings reads the
 * element's title, subtitle, font sizes, text colour, text background and image URL and applies
 * them in one pass. Absent sizes fall back to 12, absent colours to main_black and absent
 * backgrounds to main_white, each resolved per view. Title and subtitle visibility follow
 * different rules, traced below. Assigning mElement does not itself mark anything dirty.
 */
package app.databinding;

import app.util.TextBindingAdapterKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageElement;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import pl.com.renneno.ecommerce.R;

public final class ProductImageBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView imageView;
    public long mDirtyFlags;
    public PageElement mElement;
    public final TextView primaryText;
    public final TextView secondaryText;

    static {
        NONE = 0;
    }

    public ProductImageBinding(View view) {
        super(null, view, 0);
        // Four views: 0 is the root, 1 the image, 2 the title text and 3 the subtitle text.
        Object[] views = ViewDataBinding.mapBindings(null, view, 4, null, null);
        TextView textView = (TextView) views[2];
        this.primaryText = textView;
        TextView secondaryView = (TextView) views[3];
        this.secondaryText = secondaryView;
        // All ones until invalidateAll below narrows the flags to bit 2.
        this.mDirtyFlags = -1;
        textView.setTag(null);
        secondaryView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ImageView imageView = (ImageView) views[1];
        this.imageView = imageView;
        imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, which gates every update in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never schedule a rebind from here.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Integer textSize;
        Integer background;
        Integer color;
        boolean noTitleSize;
        boolean noTextSize;
        boolean noBackground;
        boolean hasTitle;
        boolean noColor;
        boolean showText;
        String title;
        String text;
        String imageUrl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PageElement pageElement = this.mElement;
        Integer titleSize = null;
        // A null element leaves every value null, so all fallbacks apply and the image URL is
        // null.
        if ((dirtyFlags & 3) != 0) {
            MultiResImage multiResImage;
            if (pageElement != null) {
                titleSize = pageElement.getTitleFontSize();
                textSize = pageElement.getSubtitleFontSize();
                background = pageElement.getTextBackground();
                text = pageElement.getSubtitle();
                title = pageElement.getTitle();
                color = pageElement.getTextColor();
                multiResImage = pageElement.getImage();
            } else {
                multiResImage = null;
                background = null;
                text = null;
                title = null;
                color = null;
                titleSize = null;
                textSize = null;
            }
            noTitleSize = titleSize == null;
            noTextSize = textSize == null;
            noBackground = background == null;
            hasTitle = title != null;
            noColor = color == null;
            // Each check ORs in a bit naming its branch; bit 512, set for a non-null title, is
            // read again when showTitle is computed.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noTitleSize ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noTextSize ? 32768 : 16384;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noBackground ? 2080 : 1040;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasTitle ? 512 : 256;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noColor ? 8320 : 4160;
            }
            // A null subtitle counts as not empty, so the subtitle view stays visible; only an
            // empty string hides it.
            boolean isEmpty = text != null ? text.isEmpty() : false;
            imageUrl = multiResImage != null ? multiResImage.getUrl() : null;
            showText = !isEmpty;
        } else {
            background = null;
            imageUrl = null;
            text = null;
            color = null;
            title = null;
            textSize = null;
            showText = false;
            noTitleSize = false;
            noTextSize = false;
            noBackground = false;
            hasTitle = false;
            noColor = false;
        }
        int titleFontSize;
        int textBackground;
        int textColor;
        int titleBackground;
        int titleColor;
        int textFontSize;
        if ((dirtyFlags & 3) != 0) {
            // Example: a title font size of 18 and no subtitle size give 18 for the title and 12
            // for the subtitle.
            titleFontSize = noTitleSize ? 12 : titleSize.intValue();
            // The single background and colour values feed both text views, but each fallback is
            // resolved from its own view.
            textBackground = noBackground ? getColorFromResource(this.secondaryText, R.color.main_white) : background.intValue();
            textColor = noColor ? getColorFromResource(this.secondaryText, R.color.main_black) : color.intValue();
            titleBackground = noBackground ? getColorFromResource(this.primaryText, R.color.main_white) : background.intValue();
            titleColor = noColor ? getColorFromResource(this.primaryText, R.color.main_black) : color.intValue();
            textFontSize = !noTextSize ? textSize.intValue() : 12;
        } else {
            titleBackground = 0;
            titleColor = 0;
            textFontSize = 0;
            textBackground = 0;
            titleFontSize = 0;
            textColor = 0;
        }
        // With bit 512 set the title shows unless empty, so "Sale" gives true and "" gives false,
        // while a null title is forced to false by the next check.
        boolean showTitle = (dirtyFlags & 512) != 0 ? !(title != null ? title.isEmpty() : false) : false;
        if ((dirtyFlags & 3) == 0 || !hasTitle) {
            showTitle = false;
        }
        if ((dirtyFlags & 3) != 0) {
            this.primaryText.setTextColor(titleColor);
            TextBindingAdapterKt.setTextSizeSp(this.primaryText, titleFontSize);
            ViewBindingAdapter.setVisible(this.primaryText, showTitle);
            // The resolved background colour is passed with the string to setGradientText rather
            // than set on the view directly.
            TextBindingAdapterKt.setGradientText(this.primaryText, titleBackground, title);
            this.secondaryText.setTextColor(textColor);
            TextBindingAdapterKt.setTextSizeSp(this.secondaryText, textFontSize);
            ViewBindingAdapter.setVisible(this.secondaryText, showText);
            TextBindingAdapterKt.setGradientText(this.secondaryText, textBackground, text);
            FocusUtils.loadImage(this.imageView, imageUrl, false);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The generic setter accepts no variables; mElement is set as a field.
    return false;
  }
}
