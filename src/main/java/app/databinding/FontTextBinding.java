/*
 * Binds a label with an icon: text sets the label's text, and bold picks the label's font and
 * turns the icon by 180 degrees. The constructor maps three views, clears their tags, registers
 * itself on the root and queues a full bind. executeBindings then applies only what its copy of
 * dirtyFlags marks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;
import pl.com.renneno.ecommerce.R;

public final class FontTextBinding extends ViewDataBinding {
    public static final int PLAN;
    public String text;
    public Boolean bold;
    public final ImageView iconView;
    public long dirtyFlags;
    public final TextView labelView;

    static {
        PLAN = 0;
    }

    public FontTextBinding(View view) {
        // Slot 0 is the root ConstraintLayout, slot 1 the label and slot 2 the icon.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private FontTextBinding(View view, Object[] bindings) {
        super(null, view, 0);
        iconView = (ImageView) bindings[2];
        // Holds all ones only until invalidateAll below leaves just bit 4.
        dirtyFlags = -1L;
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        Boolean bold = this.bold;
        // Flag 1: text, flag 2: bold, flag 4: full rebind
        long boldDirty = dirtyFlags & 6L;
        int font = 0;
        boolean isBold;
        int rotation;
        if (boldDirty != 0L) {
            isBold = ViewDataBinding.safeUnbox(bold);
            if (boldDirty != 0L) {
                // Bold adds bits 0x40 and 0x10, and regular adds 0x20 and 0x08; only 0x40 and 0x20
                // are read below to pick the font. For example, a null bold unboxes to false, so
                // bit 0x20 selects inter_regular and the rotation stays 0.
                dirtyFlags |= isBold ? 80L : 40L;
            }
            rotation = isBold ? 180 : 0;
        } else {
            isBold = false;
            rotation = 0;
        }
        int boldFont = (0x40L & dirtyFlags) != 0L ? R.font.inter_bold : 0;
        int regularFont = (0x20L & dirtyFlags) != 0L ? R.font.inter_regular : 0;
        long bindDirty = 6L & dirtyFlags;
        if (bindDirty != 0L) {
            font = isBold ? boldFont : regularFont;
        }
        if (bindDirty != 0L) {
            // setRotation exists only from API level 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                iconView.setRotation(rotation);
            }
            TextBindingAdapters.setFont(labelView, font);
        }
        // Text is refreshed on a text change (bit 1) or a full rebind (bit 4), apart from the font
        // update.
        if ((dirtyFlags & 5L) != 0L) {
            TextBindingAdapters.setText(labelView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
