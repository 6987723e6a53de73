/*
 * Binds a PageContainer and two optional Boolean flags to a MaterialButton inside a FrameLayout.
 * The three model fields are public and send no notification of their own, so code that assigns
 * them must also set the matching dirty bit and call requestRebind. executeBindings snapshots and
 * clears the mask, derives colors from the page with resource fallbacks, maps enabled to a top
 * margin and visible to a bottom margin, then applies only the groups whose bits are set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;
import app.util.ViewBindingAdapterKt;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ProductInfoBinding extends ViewDataBinding {
  public static final int LOCAL_ID = 0;

  public PageContainer page;

  public Boolean enabled;

  public Boolean visible;

  // bit 0: page, bit 1: visible, bit 2: enabled, bit 3: invalidate all
  public long dirtyFlags;

  public final MaterialButton button;

  public final FrameLayout container;

  public ProductInfoBinding(DataBindingComponent bindingComponent, View root, MaterialButton button,
      FrameLayout container) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.container = container;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final PageContainer page = this.page;
    final Boolean visible = this.visible;
    final Boolean enabled = this.enabled;
    long pageDirty = dirtyFlags & 9L;
    Integer buttonTextColor = null;
    // Starts true and is cleared only in the 0x4000 path, when the page has a background color.
    boolean backgroundColorNull = true;
    int tintColor = 0;
    String title;
    Integer backgroundColor;
    Integer insideBoxBackgroundColor;
    boolean insideBoxColorNull;
    boolean buttonTextColorZero;
    boolean backgroundColorZero;
    if (pageDirty != 0L) {
      // A null page leaves every color null, which yields a transparent container, white text and
      // a main_black tint.
      if (page != null) {
        buttonTextColor = page.getButtonTextColor();
        title = page.getTitle();
        backgroundColor = page.getBackgroundColor();
        insideBoxBackgroundColor = page.getInsideBoxBackgroundColor();
      } else {
        title = null;
        backgroundColor = null;
        insideBoxBackgroundColor = null;
      }
      // safeUnbox maps null to 0, so a missing color and an explicit 0 both count as zero below.
      int buttonTextColorValue = ViewDataBinding.safeUnbox(buttonTextColor);
      int backgroundColorValue = ViewDataBinding.safeUnbox(backgroundColor);
      // A null inside-box color gives the container a transparent background.
      insideBoxColorNull = insideBoxBackgroundColor == null;
      if (pageDirty != 0L) {
        dirtyFlags |= insideBoxColorNull ? 131072L : 65536L;
      }
      buttonTextColorZero = buttonTextColorValue == 0;
      backgroundColorZero = backgroundColorValue == 0;
      if ((dirtyFlags & 9L) != 0L) {
        if (buttonTextColorZero) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 9L) != 0L) {
        if (backgroundColorZero) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
    } else {
      title = null;
      backgroundColor = null;
      insideBoxBackgroundColor = null;
      buttonTextColorZero = false;
      backgroundColorZero = false;
      insideBoxColorNull = false;
    }
    long visibleDirty = dirtyFlags & 0xaL;
    int margin = 4;
    int visibility;
    if (visibleDirty != 0L) {
      // A null visible unboxes to false. True gives 4 and false gives 0, and the value is passed
      // to setBottomMarginDp, not to setVisibility.
      boolean isVisible = ViewDataBinding.safeUnbox(visible);
      if (visibleDirty != 0L) {
        dirtyFlags |= isVisible ? 2048L : 1024L;
      }
      if (isVisible) {
        visibility = 4;
      } else {
        visibility = 0;
      }
    } else {
      visibility = 0;
    }
    long enabledDirty = dirtyFlags & 0xcL;
    if (enabledDirty != 0L) {
      // The margin starts at 4 and becomes 24 when enabled is false or null, then goes to
      // setTopMarginDp; for example, enabled = TRUE passes 4.
      boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
      if (enabledDirty != 0L) {
        dirtyFlags |= isEnabled ? 32L : 16L;
      }
      if (!isEnabled) {
        margin = 24;
      }
    } else {
      margin = 0;
    }
    boolean buttonTextColorNull;
    // Bits 0x100 and 0x4000 mark a non-zero text color and a non-zero background color. Only then
    // is the page re-read, so the values used below are non-null.
    if ((dirtyFlags & 0x4100L) != 0L) {
      long textColorFallbackDirty = dirtyFlags & 0x100L;
      if (textColorFallbackDirty != 0L) {
        if (page != null) {
          buttonTextColor = page.getButtonTextColor();
        }
        buttonTextColorNull = buttonTextColor == null;
        if (textColorFallbackDirty != 0L) {
          dirtyFlags |= buttonTextColorNull ? 8192L : 4096L;
        }
      } else {
        buttonTextColorNull = false;
      }
      long tintFallbackDirty = dirtyFlags & 0x4000L;
      if (tintFallbackDirty != 0L) {
        if (page != null) {
          backgroundColor = page.getBackgroundColor();
        }
        if (backgroundColor != null) {
          backgroundColorNull = false;
        }
        if (tintFallbackDirty != 0L) {
          dirtyFlags |= backgroundColorNull ? 128L : 64L;
        }
      } else {
        backgroundColorNull = false;
      }
    } else {
      backgroundColorNull = false;
      buttonTextColorNull = false;
    }
    long bindDirty = dirtyFlags & 9L;
    // The container color changes only with the page or invalidate bit; otherwise 0 is computed
    // but not applied.
    int containerBackground = bindDirty != 0L
        ? insideBoxColorNull
            ? ViewDataBinding.getColorFromResource(container, android.R.color.transparent)
            : insideBoxBackgroundColor.intValue()
        : 0;
    int tintFallback = (0x4000L & dirtyFlags) != 0L
        ? backgroundColorNull
            ? ViewDataBinding.getColorFromResource(button, R.color.main_black)
            : backgroundColor.intValue()
        : 0;
    int textColorFallback = (dirtyFlags & 0x100L) != 0L
        ? buttonTextColorNull
            ? ViewDataBinding.getColorFromResource(button, R.color.main_white)
            : buttonTextColor.intValue()
        : 0;
    int textColor;
    if (bindDirty != 0L) {
      // Example: a button text color of 0 with a background color of 0xFF336699 gives main_white
      // text on a 0xFF336699 tint, and a null background color gives a main_black tint.
      textColor = buttonTextColorZero ? ViewDataBinding.getColorFromResource(button, R.color.main_white) : textColorFallback;
      tintColor = backgroundColorZero ? ViewDataBinding.getColorFromResource(button, R.color.main_black) : tintFallback;
    } else {
      textColor = 0;
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      ViewBindingAdapterKt.setTopMarginDp(this.button, margin);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      ViewBindingAdapterKt.setBottomMarginDp(this.button, visibility);
    }
    if (bindDirty != 0L) {
      // setBackgroundTintList exists only from API 21, so older builds skip the tint.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.button.setBackgroundTintList(ColorStateList.valueOf(tintColor));
      }
      TextBindingAdapters.setText(this.button, title);
      this.button.setTextColor(textColor);
      this.container.setBackground(new ColorDrawable(containerBackground));
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with bit 3 alone, which every mask in executeBindings includes, so one
      // pass refreshes all groups.
      dirtyFlags = 8L;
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
