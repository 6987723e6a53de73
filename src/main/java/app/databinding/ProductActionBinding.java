package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import app.listener2.ClickListener;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a row made of an action image button, a title, a secondary MaterialButton, an image, a
 * divider and the root layout. Each setter stores its value, sets its own dirty bit, notifies its
 * property id and requests a rebind. invalidateAll writes 0x800, which every mask in
 * executeBindings includes, so a full refresh redoes every view. executeBindings takes and clears
 * the flags under the lock, derives the visibility, drawable and enabled values, then applies only
 * the updates whose masks hit a set bit.
 */
public final class ProductActionBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  public final MaterialButton buttonView;

  public final MaterialDivider dividerView;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public View.OnClickListener clickHandler;

  public View.OnClickListener clickListener;

  public Drawable icon;

  public String title;

  public String subtitle;

  public Boolean closeVisible;

  public Boolean highlighted;

  public float elevation;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x800.
   */
  public long dirtyFlags = -1L;

  public ProductActionBinding(View root) {
    super(null, root, 0);

    // Six slots: 0 root layout, 1 action button, 2 title, 3 button, 4 image, 5 divider. Each
    // view's tag is cleared before the binding is stored on the root.
    Object[] bindings = ViewDataBinding.mapBindings(null, root, 6, null, null);
    this.dividerView = (MaterialDivider) bindings[5];
    this.dividerView.setTag(null);
    this.imageView = (ImageView) bindings[4];
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton = (ImageButton) bindings[1];
    this.actionButton.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.buttonView = (MaterialButton) bindings[3];
    this.buttonView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Bit 0x10 drives both the action button's listener and its hidden state.
   */
  public final void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  public final void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(64);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickHandler = this.clickHandler;
    String title = this.title;
    View.OnClickListener clickListener = this.clickListener;
    Drawable icon = this.icon;
    String subtitle = this.subtitle;
    Boolean closeVisible = this.closeVisible;
    float elevation = this.elevation;
    Boolean highlighted = this.highlighted;
    // True only when the listener bit or the refresh bit is set and no listener is stored; below,
    // it hides the action button.
    boolean clickListenerNull = (dirtyFlags & 0x810L) != 0 && clickListener == null;
    // Comes from the flags alone, not from a field: with refresh bit 0x800 set it is true, and the
    // setEnabled call below is guarded by the same mask.
    boolean buttonEnabled = (dirtyFlags & 0x820L) != 0;
    boolean subtitleNotNull = false;
    // Mask 0x8c0 covers bits 0x40, 0x80 (subtitle) and 0x800 (refresh). The 0x2000 or 0x1000 bit
    // records which branch ran, and 0x1000 is read back when deciding the button's visibility.
    if ((dirtyFlags & 0x8c0L) != 0) {
        subtitleNotNull = subtitle != null;
        if (subtitleNotNull) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
    }
    Drawable closeVisibleDrawable = null;
    // Runs on setCloseVisible (0x100) or a full refresh; safeUnbox turns a null closeVisible into
    // false, which selects the back arrow.
    if ((dirtyFlags & 0x900L) != 0) {
        boolean closeVisible_ = ViewDataBinding.safeUnbox(closeVisible);
        dirtyFlags |= closeVisible_ ? 0x8000L : 0x4000L;
        // close icon when closeVisible is set, back arrow otherwise
        closeVisibleDrawable = AppCompatResources.getDrawable(this.actionButton.getContext(),
            closeVisible_ ? R.drawable.ic_close : R.drawable.ic_arrow_back);
    }
    // The divider shows only when highlighted is not true, and a null highlighted unboxes to
    // false, so the divider stays visible. For example, setHighlighted(true) sets 0x400, and 0x400
    // & 0xc00 is nonzero, so dividerVisible is false.
    boolean dividerVisible = (dirtyFlags & 0xc00L) != 0 ? !ViewDataBinding.safeUnbox(highlighted) : false;
    long buttonVisibilityFlags = dirtyFlags & 0x8c0L;
    // Visible when a subtitle is set; with no subtitle (0x1000 recorded above), visible only if
    // icon is non-null. For example, a null subtitle and a null icon give false.
    boolean buttonVisible = buttonVisibilityFlags != 0
        ? (subtitleNotNull || ((dirtyFlags & 0x1000L) != 0 && icon != null))
        : false;

    if ((dirtyFlags & 0xc00L) != 0) {
        ViewBindingAdapter.setVisible(this.dividerView, dividerVisible);
    }
    // A full refresh (0x800) clears the image's click listener.
    if ((dirtyFlags & 0x801L) != 0) {
        this.imageView.setOnClickListener(null);
    }
    // A full refresh empties the image and hides it.
    if ((dirtyFlags & 0x804L) != 0) {
        this.imageView.setImageDrawable(null);
        ViewBindingAdapter.setVisible(this.imageView, false);
    }
    // View.setElevation is only available from API level 21, hence the check on ViewDataBinding.getBuildSdkInt().
    if ((dirtyFlags & 0xa00L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
        this.rootLayout.setElevation(elevation);
    }
    // Listener and hidden state are applied together, so the action button is hidden exactly when
    // the bound listener is null.
    if ((dirtyFlags & 0x810L) != 0) {
        this.actionButton.setOnClickListener(clickListener);
        ViewBindingAdapter.setHidden(this.actionButton, clickListenerNull);
    }
    if ((dirtyFlags & 0x900L) != 0) {
        this.actionButton.setImageDrawable(closeVisibleDrawable);
    }
    if ((dirtyFlags & 0x808L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x802L) != 0) {
        this.buttonView.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x880L) != 0) {
        TextViewBindingAdapter.setText(this.buttonView, subtitle);
    }
    if ((dirtyFlags & 0x820L) != 0) {
        this.buttonView.setEnabled(buttonEnabled);
    }
    if ((dirtyFlags & 0x840L) != 0) {
        this.buttonView.setIcon(icon);
    }
    // Uses the same 0x8c0 mask as the subtitle check, so visibility is recomputed whenever the
    // subtitle, 0x40 or refresh bit is set.
    if (buttonVisibilityFlags != 0) {
        ViewBindingAdapter.setVisible(this.buttonView, buttonVisible);
    }
  }

  /**
   * Accepts app.listener2.ClickListener but stores it in a View.OnClickListener field, so that
   * type must be assignable to it; bit 0x2 reapplies the button's listener.
   */
  public final void setClickHandler(ClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  /**
   * Bit 0x80 updates the button text and, through mask 0x8c0, its visibility.
   */
  public final void setSubtitle(java.lang.String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  /**
   * Bit 0x200 applies the elevation to the root layout, but only on API 21 and above.
   */
  public final void setElevation(float Elevation) {
    this.elevation = Elevation;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  public final void setHighlighted(java.lang.Boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized(this) {
        dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  /**
   * Takes no argument and always stores TRUE, so the next pass swaps the action button to the
   * close icon.
   */
  public final void setCloseVisible() {
    this.closeVisible = Boolean.TRUE;
    synchronized(this) {
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
