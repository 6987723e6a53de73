/*
 * Renders a PageContainer into a banner-style layout made of an image, two text views, a colored
 * container and a button. setPage stores the model, marks bit 0 dirty and requests a rebind.
 * executeBindings then snapshots and clears the flags, reads each page field once, fills in
 * defaults for missing values, and pushes colors, sizes, text, visibility and alignment into the
 * views. invalidateAll marks bit 1, which triggers the same full pass and also underlines the
 * button text. Higher bits only carry choices between steps of one pass and are discarded with the
 * local copy of the mask.
 */
package app.databinding;

import app.util.ViewBindingAdapterKt;
import app.util.TextBindingAdapterKt;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class PageInfoBinding extends ViewDataBinding {
  public static final int LOCAL_ID = 0;

  /**
   * Read only inside executeBindings; assign it through setPage so the dirty bit is set and a
   * rebind is requested.
   */
  public PageContainer page;

  // bit 0: page, bit 1: invalidate all
  public long dirtyFlags;

  public final MaterialButton button;

  public final ConstraintLayout container;

  public final TextView titleView;

  public final ImageView imageView;

  public final TextView descriptionView;

  public PageInfoBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView titleView,
      TextView descriptionView, ConstraintLayout container, MaterialButton button) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.container = container;
    this.titleView = titleView;
    this.imageView = imageView;
    this.descriptionView = descriptionView;
  }

  /**
   * The page bit is set under the lock before requestRebind, so the pass that follows is certain
   * to see it.
   */
  public final void setPage(PageContainer page) {
    this.page = page;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The snapshot is taken and the field cleared under the lock; a setPage arriving mid-pass sets
    // a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final PageContainer page = this.page;
    // Mask 3 covers both the page bit and the invalidate bit, and either one causes a full rebind
    // of every view below.
    long pageDirty = dirtyFlags & 3L;
    String buttonText;
    String alignment;
    Integer subtitleFontSize;
    Integer textColor;
    Integer buttonColor;
    Integer titleFontSize;
    boolean hasButtonText;
    boolean hasSubtitle;
    boolean subtitleFontSizeNull;
    boolean textColorNull;
    boolean buttonColorNull;
    boolean titleFontSizeNull;
    String imageUrl;
    String subtitle;
    Integer textBackground;
    int textBackgroundValue;
    boolean textBackgroundNull;
    Integer buttonTextColor;
    boolean buttonTextColorZero;
    String title;
    boolean titleVisible;
    if (pageDirty != 0L) {
      MultiResImage image;
      // A null page leaves every field null, so each view falls back to a default below. The
      // button hides, the subtitle hides, the container turns main_white, the tint becomes
      // transparent and the text sizes become 12 and 46.
      if (page != null) {
        buttonText = page.getButtonText();
        image = page.getImage();
        title = page.getTitle();
        subtitle = page.getSubtitle();
        alignment = page.getAlignment();
        subtitleFontSize = page.getSubtitleFontSize();
        textColor = page.getTextColor();
        buttonColor = page.getButtonColor();
        textBackground = page.getTextBackground();
        titleFontSize = page.getTitleFontSize();
        buttonTextColor = page.getButtonTextColor();
      } else {
        titleFontSize = null;
        buttonTextColor = null;
        buttonText = null;
        image = null;
        title = null;
        subtitle = null;
        alignment = null;
        subtitleFontSize = null;
        textColor = null;
        buttonColor = null;
        textBackground = null;
      }
      hasButtonText = buttonText != null;
      hasSubtitle = subtitle != null;
      subtitleFontSizeNull = subtitleFontSize == null;
      textColorNull = textColor == null;
      buttonColorNull = buttonColor == null;
      // safeUnbox turns a null color into 0, so setGradientText receives 0 when the page has no
      // text background.
      textBackgroundValue = ViewDataBinding.safeUnbox(textBackground);
      textBackgroundNull = textBackground == null;
      titleFontSizeNull = titleFontSize == null;
      int buttonTextColorValue = ViewDataBinding.safeUnbox(buttonTextColor);
      if (pageDirty != 0L) {
        if (hasButtonText) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      // The bits set from here on only pass choices to later steps of this same pass; for example,
      // bit 0x80000 means the subtitle is non-null.
      if ((dirtyFlags & 3L) != 0L) {
        if (hasSubtitle) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= subtitleFontSizeNull ? 32L : 16L;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= textColorNull ? 34816L : 17408L;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= buttonColorNull ? 128L : 64L;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= textBackgroundNull ? 2097152L : 1048576L;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= titleFontSizeNull ? 131072L : 65536L;
      }
      imageUrl = image != null ? image.getUrl() : null;
      // A null title counts as not empty, so descriptionView stays visible with no text; only a
      // title of length zero hides it.
      boolean titleEmpty = title != null ? title.isEmpty() : false;
      // A null and an explicit 0 button text color both unbox to 0 here, and either one later
      // selects main_white.
      buttonTextColorZero = buttonTextColorValue == 0;
      titleVisible = !titleEmpty;
      if ((dirtyFlags & 3L) != 0L) {
        if (buttonTextColorZero) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    } else {
      textBackgroundValue = 0;
      textBackgroundNull = false;
      titleFontSize = null;
      buttonTextColor = null;
      buttonText = null;
      imageUrl = null;
      titleVisible = false;
      title = null;
      buttonTextColorZero = false;
      alignment = null;
      subtitleFontSize = null;
      textColor = null;
      buttonColor = null;
      subtitle = null;
      textBackground = null;
      hasButtonText = false;
      hasSubtitle = false;
      subtitleFontSizeNull = false;
      textColorNull = false;
      buttonColorNull = false;
      titleFontSizeNull = false;
    }
    // The subtitle counts as present only when it is non-null (bit 0x80000) and its length is not
    // zero.
    boolean subtitleNotEmpty = (dirtyFlags & 0x80000L) != 0L ? !(subtitle != null ? subtitle.isEmpty() : false) : false;
    int buttonTint;
    int subtitleLineHeight;
    int containerBackground;
    int subtitleTextColor;
    int subtitleTextSize;
    int titleTextColor;
    int titleTextSize;
    if ((dirtyFlags & 3L) != 0L) {
      // Example: a null subtitle font size gives 12, so subtitleLineHeight below is 12 + 8 = 20; a
      // size of 16 gives 24.
      if (subtitleFontSizeNull) {
        subtitleTextSize = 12;
      } else {
        subtitleTextSize = subtitleFontSize;
      }
      // With no button color, the button tint is transparent.
      buttonTint = buttonColorNull
          ? ViewDataBinding.getColorFromResource(button, android.R.color.transparent)
          : buttonColor.intValue();
      // textColor colors both text views; when it is null, both use main_black.
      if (textColorNull) {
        titleTextColor = ViewDataBinding.getColorFromResource(descriptionView, R.color.main_black);
      } else {
        titleTextColor = textColor;
      }
      subtitleTextColor = textColorNull
          ? ViewDataBinding.getColorFromResource(titleView, R.color.main_black)
          : textColor.intValue();
      // The title size defaults to 46, and descriptionView passes the same value to both
      // setTextSizeSp and setTextSizeScaled; the subtitle instead passes its size plus 8 to the
      // scaled call.
      titleTextSize = titleFontSizeNull ? 46 : titleFontSize.intValue();
      if (textBackgroundNull) {
        containerBackground = ViewDataBinding.getColorFromResource(container, R.color.main_white);
      } else {
        containerBackground = textBackground;
      }
      subtitleLineHeight = subtitleTextSize + 8;
    } else {
      subtitleLineHeight = 0;
      titleTextColor = 0;
      containerBackground = 0;
      titleTextSize = 0;
      subtitleTextSize = 0;
      subtitleTextColor = 0;
      buttonTint = 0;
    }
    long buttonTextColorDirty = dirtyFlags & 0x1000L;
    boolean buttonTextColorNull;
    // Bit 0x1000 is set only when the unboxed button text color is non-zero, so the value re-read
    // here is non-null and is used as is.
    if (buttonTextColorDirty != 0L) {
      if (page != null) {
        buttonTextColor = page.getButtonTextColor();
      }
      buttonTextColorNull = buttonTextColor == null;
      if (buttonTextColorDirty != 0L) {
        dirtyFlags |= buttonTextColorNull ? 512L : 256L;
      }
    } else {
      buttonTextColorNull = false;
    }
    // showButton below needs the text to be non-null (bit 8) and to have a length other than zero.
    boolean buttonTextNotEmpty = (dirtyFlags & 8L) != 0L ? !(buttonText != null ? buttonText.isEmpty() : false) : false;
    long bindDirty = dirtyFlags & 3L;
    boolean showSubtitle;
    boolean showButton;
    if (bindDirty != 0L) {
      showSubtitle = !hasSubtitle ? false : subtitleNotEmpty;
      showButton = !hasButtonText ? false : buttonTextNotEmpty;
    } else {
      showSubtitle = false;
      showButton = false;
    }
    int buttonTextColorResolved;
    if ((dirtyFlags & 0x1000L) != 0L) {
      if (buttonTextColorNull) {
        buttonTextColorResolved = ViewDataBinding.getColorFromResource(button, R.color.main_white);
      } else {
        buttonTextColorResolved = buttonTextColor;
      }
    } else {
      buttonTextColorResolved = 0;
    }
    // This overrides the value chosen above: a null or zero button text color becomes main_white,
    // while a color such as 0xFF112233 is used unchanged.
    if (bindDirty != 0L) {
      if (buttonTextColorZero) {
        buttonTextColorResolved = ViewDataBinding.getColorFromResource(button, R.color.main_white);
      }
    } else {
      buttonTextColorResolved = 0;
    }
    if (bindDirty != 0L) {
      // setBackgroundTintList exists only from API 21, so older builds keep the button's default
      // background.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.button.setBackgroundTintList(ColorStateList.valueOf(buttonTint));
      }
      TextBindingAdapters.setText(this.button, buttonText);
      this.button.setTextColor(buttonTextColorResolved);
      ViewBindingAdapter.setVisible(this.button, showButton);
      ViewBindingAdapterKt.setHorizontalBias(this.button, alignment);
      this.container.setBackground(new ColorDrawable(containerBackground));
      // The subtitle goes to titleView and the title to descriptionView; each receives the
      // gradient built from textBackgroundValue.
      TextBindingAdapters.setText(this.titleView, subtitle);
      this.titleView.setTextColor(subtitleTextColor);
      TextBindingAdapterKt.setTextSizeSp(this.titleView, subtitleTextSize);
      ViewBindingAdapter.setVisible(this.titleView, showSubtitle);
      TextBindingAdapterKt.setTextSizeScaled(this.titleView, subtitleLineHeight);
      TextBindingAdapterKt.setGradientText(this.titleView, textBackgroundValue, subtitle);
      FocusUtils.loadImage(this.imageView, imageUrl, false);
      this.descriptionView.setTextColor(titleTextColor);
      TextBindingAdapterKt.setTextSizeSp(this.descriptionView, titleTextSize);
      ViewBindingAdapter.setVisible(this.descriptionView, titleVisible);
      TextBindingAdapterKt.setTextSizeScaled(this.descriptionView, titleTextSize);
      TextBindingAdapterKt.setGradientText(this.descriptionView, textBackgroundValue, title);
    }
    // Runs only on passes where invalidateAll set bit 1, not on passes caused by setPage alone.
    if ((dirtyFlags & 2L) != 0L) {
      TextBindingAdapterKt.setUnderlined(this.button, true);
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
          // Replaces the mask with bit 1 alone, which drops a pending page bit; the full pass that
          // bit 1 triggers still covers every view.
          dirtyFlags = 0x2L;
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
