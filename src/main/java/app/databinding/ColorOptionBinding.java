/*
 * Binds one colour-filter option from five nullable inputs: label, selected, visible, noColor and
 * colorSelected. These drive the option's visibility, the card background, the icon drawable and
 * its visibility, and the label text. A setter stores its value, sets its dirty bit and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose mask overlaps them. Bit 0x20, set by invalidateAll, is in every mask, so it
 * refreshes everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renneno.ecommerce.ui.widgets.FilterColorOptionView;
import com.google.android.material.card.MaterialCardView;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.ui5.DrawableLoader;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class ColorOptionBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public String label;
    public Boolean selected;
    public Boolean visible;
    public Boolean noColor;
    public Boolean colorSelected;
    public final FilterColorOptionView colorOption;
    /**
     * Bits 1, 2, 4, 8 and 0x10 mark selected, visible, label, noColor and colorSelected as
     * changed, and 0x20 marks a full refresh. Bits from 0x40 up are set inside executeBindings to
     * record which way each Boolean went.
     */
    public long dirtyFlags;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView labelText;

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and zeroed together under the lock, so a setter that runs meanwhile
        // leaves its bit for the next pass.
        synchronized(this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selected;
        Boolean visible = this.visible;
        String label = this.label;
        Boolean noColor = this.noColor;
        Boolean colorSelected = this.colorSelected;
        // 0x29 combines selected (1), noColor (8) and refresh (0x20), because the icon's
        // visibility depends on both inputs.
        long selectionDirty = mDirtyFlags & 0x29L;
        boolean iconVisible = false;
        boolean isSelected;
        if (selectionDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset input counts as not selected.
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectionDirty != 0L) {
                mDirtyFlags |= isSelected ? 0x80L : 0x40L;
            }
        } else {
            isSelected = false;
        }
        // Visibility is read only when bit 2 or 0x20 is set; in any other pass the option view is
        // not written, so the value goes unused.
        boolean isVisible = (mDirtyFlags & 0x22L) != 0L ? ViewDataBinding.safeUnbox(visible) : false;
        long noColorDirty = mDirtyFlags & 0x28L;
        boolean isNoColor;
        Drawable drawable;
        if (noColorDirty != 0L) {
            isNoColor = ViewDataBinding.safeUnbox(noColor);
            if (noColorDirty != 0L) {
                mDirtyFlags |= isNoColor ? 0x200L : 0x100L;
            }
            // ic_no_color is used when noColor is true, otherwise ic_filter_multi_color; the icon
            // only receives it when noColor or a full refresh is pending.
            drawable = isNoColor ? DrawableLoader.loadDrawable(this.icon.getContext(), R.drawable.ic_no_color)
                    : DrawableLoader.loadDrawable(this.icon.getContext(), R.drawable.ic_filter_multi_color);
        } else {
            drawable = null;
            isNoColor = false;
        }
        long backgroundDirty = mDirtyFlags & 0x30L;
        int backgroundColor;
        if (backgroundDirty != 0L) {
            boolean isColorSelected = ViewDataBinding.safeUnbox(colorSelected);
            if (backgroundDirty != 0L) {
                mDirtyFlags |= isColorSelected ? 2048L : 1024L;
            }
            // The colour resource is resolved through the card's context: colorSelectedButton when
            // colorSelected is true, otherwise colorSecondaryBackground.
            backgroundColor = ViewDataBinding.getColorFromResource(this.card, isColorSelected ? R.color.colorSelectedButton : R.color.colorSecondaryBackground);
        } else {
            backgroundColor = 0;
        }
        // When selected came out false (bit 0x40), noColor is read again, because the icon's
        // visibility then equals noColor. For example, setSelected(false) alone sets only bit 1,
        // so the noColor branch above was skipped and isNoColor is still false; reading it here
        // lets the icon show when noColor is true.
        if ((mDirtyFlags & 0x40L) != 0L) {
            isNoColor = ViewDataBinding.safeUnbox(noColor);
            if ((mDirtyFlags & 0x28L) != 0L) {
                mDirtyFlags |= isNoColor ? 0x200L : 0x100L;
            }
        }
        long iconDirty = mDirtyFlags & 0x29L;
        if (iconDirty != 0L) {
            // The icon shows when the option is selected or has no colour.
            iconVisible = isSelected ? true : isNoColor;
        }
        // Each view is written only when its own mask matches, so a change to one input leaves the
        // other views untouched; the label uses 0x24 (label bit 4 or refresh).
        if ((mDirtyFlags & 0x22L) != 0L) {
            ViewBindingAdapter.setVisible(this.colorOption, isVisible);
        }
        if ((mDirtyFlags & 0x30L) != 0L) {
            this.card.setCardBackgroundColor(backgroundColor);
        }
        if ((mDirtyFlags & 0x28L) != 0L) {
            this.icon.setImageDrawable(drawable);
        }
        if (iconDirty != 0L) {
            ViewBindingAdapter.setVisible(this.icon, iconVisible);
        }
        if ((mDirtyFlags & 0x24L) != 0L) {
            TextBindingAdapters.bindText(this.labelText, label);
        }
    }


    /**
     * Reports pending work whenever any dirty bit remains, including the -1 the constructor sets
     * before invalidateAll replaces it.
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
     * Only 0x20 is set; because every mask includes it, the next pass rebinds all four views.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }


    /**
     * No observable fields are registered, so field-change callbacks never dirty this binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps the four views of the inflated layout by index: 0 card, 1 option view, 2 icon, 3 label
     * text.
     */
    public ColorOptionBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private ColorOptionBinding(View root, Object[] mapBindings) {
        super(null, root, 0);
        this.colorOption = (FilterColorOptionView) mapBindings[1];
        this.dirtyFlags = -1;
        this.colorOption.setTag(null);
        this.card = (MaterialCardView) mapBindings[0];
        this.card.setTag(null);
        this.icon = (ImageView) mapBindings[2];
        this.icon.setTag(null);
        this.labelText = (TextView) mapBindings[3];
        this.labelText.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only the bit and the rebind request happen here; the views change later in executeBindings.
     */
    public final void setSelected( Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Same pattern as setSelected, with bit 2, and it affects only the option view's visibility.
     */
    public final void setVisible( Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

  /**
   * No variable ids are handled; inputs arrive only through the public fields and setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
