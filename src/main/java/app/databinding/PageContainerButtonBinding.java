/*
 * Binds a PageContainer and two Boolean flags to an outlined button inside a FrameLayout. Each
 * setter stores its value, sets its bit (0x1, 0x2 or 0x4) and requests a rebind; invalidateAll
 * sets 0x8, which every mask includes. executeBindings takes the flags and computes the title,
 * text color, stroke color, container background and two margins, setting only the parts whose
 * bits are set. Bits from 0x10 upward record which side of each color or flag test was taken, so
 * later steps know which value to read.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;
import app.util.ViewBindingAdapterKt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import pl.com.renneno.ecommerce.R;

public final class PageContainerButtonBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final MaterialButton button;

  public final FrameLayout container;

  /**
   * A null container binds a null title, main_black text and stroke, and a transparent container
   * background.
   */
  public PageContainer pageContainer;

  /**
   * Null counts as false and gives a bottom margin of 0 dp; true gives 4 dp.
   */
  public Boolean isHighlighted;

  /**
   * Null counts as false and gives a top margin of 24 dp; true gives 4 dp.
   */
  public Boolean isChecked;

  /**
   * Starts at 0, so a pass binds nothing until a setter or invalidateAll sets a bit.
   */
  public long dirtyFlags;

  public PageContainerButtonBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton button, FrameLayout container) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.container = container;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copied and cleared under the lock, so bits set during this pass lead to a later one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final PageContainer pageContainer = this.pageContainer;
    final Boolean isHighlighted = this.isHighlighted;
    final Boolean isChecked = this.isChecked;
    long pageContainerDirty = dirtyFlags & 0x9L;
    Integer pageContainerButtonTextColor = null;
    boolean backgroundColorNull = true;
    int strokeColor = 0;
    String pageContainerTitle;
    Integer pageContainerBackgroundColor;
    Integer pageContainerInsideBoxBackgroundColor;
    boolean insideBoxBackgroundColorNull;
    boolean buttonTextColorUnset;
    boolean backgroundColorUnset;
    if (pageContainerDirty != 0L) {
      if (pageContainer != null) {
        pageContainerButtonTextColor = pageContainer.getButtonTextColor();
        pageContainerTitle = pageContainer.getTitle();
        pageContainerBackgroundColor = pageContainer.getBackgroundColor();
        pageContainerInsideBoxBackgroundColor = pageContainer.getInsideBoxBackgroundColor();
      } else {
        pageContainerTitle = null;
        pageContainerBackgroundColor = null;
        pageContainerInsideBoxBackgroundColor = null;
      }
      // safeUnbox turns a null color into 0, so a missing color and an explicit 0 take the same
      // path below.
      int buttonTextColorValue = ViewDataBinding.safeUnbox(pageContainerButtonTextColor);
      int backgroundColorValue = ViewDataBinding.safeUnbox(pageContainerBackgroundColor);
      insideBoxBackgroundColorNull = pageContainerInsideBoxBackgroundColor == null;
      if (pageContainerDirty != 0L) {
        // 0x20000 marks a missing inside-box color, which makes the container fall back to
        // transparent.
        dirtyFlags |= insideBoxBackgroundColorNull ? 0x20000L : 0x10000L;
      }
      // a zero or missing color falls back to the default black
      buttonTextColorUnset = buttonTextColorValue == 0;
      backgroundColorUnset = backgroundColorValue == 0;
      if ((dirtyFlags & 0x9L) != 0L) {
        if (buttonTextColorUnset) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0L) {
        if (backgroundColorUnset) {
          // Example: any nonzero background color sets 0x10 and later becomes the stroke; null or
          // 0 sets 0x20 and the stroke is main_black.
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      pageContainerTitle = null;
      pageContainerBackgroundColor = null;
      pageContainerInsideBoxBackgroundColor = null;
      buttonTextColorUnset = false;
      backgroundColorUnset = false;
      insideBoxBackgroundColorNull = false;
    }
    long highlightedDirty = dirtyFlags & 0xaL;
    // Starts at 4 for a checked button, and an unchecked one gets 24. When the flag group is clean
    // it becomes 0, but then it is not applied.
    int checkedSpacing = 4;
    int highlightedSpacing;
    if (highlightedDirty != 0L) {
      boolean highlighted = ViewDataBinding.safeUnbox(isHighlighted);
      if (highlightedDirty != 0L) {
        dirtyFlags |= highlighted ? 0x8000L : 0x4000L;
      }
      if (highlighted) {
        highlightedSpacing = 4;
      } else {
        highlightedSpacing = 0;
      }
    } else {
      highlightedSpacing = 0;
    }
    long checkedDirty = dirtyFlags & 0xcL;
    if (checkedDirty != 0L) {
      boolean checked = ViewDataBinding.safeUnbox(isChecked);
      if (checkedDirty != 0L) {
        dirtyFlags |= checked ? 0x80L : 0x40L;
      }
      if (!checked) {
        checkedSpacing = 24;
      }
    } else {
      checkedSpacing = 0;
    }
    boolean buttonTextColorNull;
    // These blocks run only after a nonzero color was seen. A value that unboxed to nonzero cannot
    // be null, so the re-read color's own int is used.
    if ((dirtyFlags & 0x410L) != 0L) {
      long buttonTextColorDirty = dirtyFlags & 0x400L;
      if (buttonTextColorDirty != 0L) {
        if (pageContainer != null) {
          pageContainerButtonTextColor = pageContainer.getButtonTextColor();
        }
        buttonTextColorNull = pageContainerButtonTextColor == null;
        if (buttonTextColorDirty != 0L) {
          dirtyFlags |= buttonTextColorNull ? 0x200L : 0x100L;
        }
      } else {
        buttonTextColorNull = false;
      }
      long backgroundColorDirty = dirtyFlags & 0x10L;
      if (backgroundColorDirty != 0L) {
        if (pageContainer != null) {
          pageContainerBackgroundColor = pageContainer.getBackgroundColor();
        }
        if (pageContainerBackgroundColor != null) {
          backgroundColorNull = false;
        }
        if (backgroundColorDirty != 0L) {
          dirtyFlags |= backgroundColorNull ? 0x2000L : 0x1000L;
        }
      } else {
        backgroundColorNull = false;
      }
    } else {
      backgroundColorNull = false;
      buttonTextColorNull = false;
    }
    // The container background is the inside-box color, or transparent when that color is null.
    long pageContainerBound = dirtyFlags & 0x9L;
    int insideBoxBackground = pageContainerBound != 0L
        ? insideBoxBackgroundColorNull
            ? ViewDataBinding.getColorFromResource(container, android.R.color.transparent)
            : pageContainerInsideBoxBackgroundColor.intValue()
        : 0;
    int buttonTextColor = (0x400L & dirtyFlags) != 0L
        ? buttonTextColorNull
            ? ViewDataBinding.getColorFromResource(button, R.color.main_black)
            : pageContainerButtonTextColor.intValue()
        : 0;
    int backgroundColor = (0x10L & dirtyFlags) != 0L
        ? backgroundColorNull
            ? ViewDataBinding.getColorFromResource(button, R.color.main_black)
            : pageContainerBackgroundColor.intValue()
        : 0;
    int textColor;
    if (pageContainerBound != 0L) {
      // The container's background color is used as the button's stroke, not as a fill; the text
      // takes the button text color.
      strokeColor = backgroundColorUnset ? ViewDataBinding.getColorFromResource(button, R.color.main_black) : backgroundColor;
      textColor = buttonTextColorUnset ? ViewDataBinding.getColorFromResource(button, R.color.main_black) : buttonTextColor;
    } else {
      textColor = 0;
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      // Each margin is set in dp and only when its own flag or invalidateAll is dirty.
      ViewBindingAdapterKt.setTopMarginDp(button, checkedSpacing);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      ViewBindingAdapterKt.setBottomMarginDp(button, highlightedSpacing);
    }
    if (pageContainerBound != 0L) {
      TextBindingAdapters.setText(button, pageContainerTitle);
      button.setTextColor(textColor);
      button.setStrokeColor(ColorStateList.valueOf(strokeColor));
      container.setBackground(new ColorDrawable(insideBoxBackground));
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
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so any field change returns false.
    switch(fieldId) {
      default: {
        return false;
      }
    }
  }

  public void setPageContainer(PageContainer pageContainer) {
    // Stores the value, marks bit 0x1 under the lock, notifies listeners with id 9 and requests a
    // rebind; setVariable routes the same id here.
    this.pageContainer = pageContainer;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void setIsHighlighted(Boolean isHighlighted) {
    this.isHighlighted = isHighlighted;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  public void setIsChecked(Boolean isChecked) {
    this.isChecked = isChecked;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 9, 26 and 27 go to the matching setters, and a value of the wrong type fails its cast
    // with ClassCastException. Any other id returns false.
    if (9 == variableId) {
      setPageContainer((PageContainer) variable);
    } else if (26 == variableId) {
      setIsHighlighted((Boolean) variable);
    } else if (27 == variableId) {
      setIsChecked((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }
}
