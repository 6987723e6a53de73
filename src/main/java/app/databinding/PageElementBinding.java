/*
 * Binds one page element to a coloured label: executeBindings reads the element's title, text
 * colour and text background and applies them to the label and its root layout. Missing colours
 * fall back to the main_black and main_white resources. The element is a plain field, so a rebind
 * happens only once a dirty bit within mask 3 is set, as invalidateAll does.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.PageElement;

import app.util.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;
import pl.com.renneno.ecommerce.R;

public final class PageElementBinding extends ViewDataBinding {
    public static final int NONE;
    public final TextView labelView;
    public long mDirtyFlags;
    public PageElement mElement;
    public final ConstraintLayout mboundView0;


    static {
        NONE = 0;
    }

    public PageElementBinding(View view) {
        super(null, view, 0);
        // Collects two views: index 0 is the root ConstraintLayout, index 1 the label.
        Object[] views = ViewDataBinding.mapBindings(null, view, 2, null, null);
        TextView textView = (TextView) views[1];
        this.labelView = textView;
        this.mDirtyFlags = -1;
        textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies within mask 3, so this alone makes the next pass rebind everything.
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
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        int textColor;
        int backgroundColor;
        String text;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PageElement pageElement = this.mElement;
        Integer backgroundValue = null;
        // Mask 3 covers bit 2 from invalidateAll and bit 1; a null element leaves title, colour
        // and background null, which selects both fallbacks.
        if ((3 & dirtyFlags) != 0) {
            if (pageElement != null) {
                backgroundValue = pageElement.getTextBackground();
            }
            Integer textColorValue = pageElement != null ? pageElement.getTextColor() : null;
            text = pageElement != null ? pageElement.getTitle() : null;
            boolean noBackground = backgroundValue == null;
            boolean noTextColor = textColorValue == null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noBackground ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noTextColor ? 32 : 16;
            }
            // Example: a text colour of 0xFF0000FF with no background gives a blue label on the
            // main_white colour resolved from the root view.
            int resolvedBackground = noBackground ? getColorFromResource(this.mboundView0, R.color.main_white) : backgroundValue.intValue();
            textColor = noTextColor ? getColorFromResource(this.labelView, R.color.main_black) : textColorValue.intValue();
            backgroundColor = resolvedBackground;
        } else {
            backgroundColor = 0;
            textColor = 0;
            text = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.labelView.setTextColor(textColor);
            TextBindingAdapters.setText(this.labelView, text);
            // A new ColorDrawable is built on each pass from the resolved background colour.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is accepted through this generic setter; mElement is assigned directly as a
    // field.
    return false;
  }
}
