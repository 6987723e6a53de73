/*
 * Binds a PageContainer model to a text banner made of an image, an HTML title and a tinted,
 * underlined button. setPageContainer stores the model, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. When either bit is set, executeBindings reads every field once,
 * picks a fallback for each missing value (black title and button text, a transparent button tint,
 * a 14 sp font size) and writes the results to the views. Bits from 0x4 upward appear only in the
 * local copy and record which branch of each choice was taken.
 */
package app.databinding;

import app.util.TextBindingAdapterKt;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;

import pl.com.renneno.ecommerce.R;

public final class PageContainerTextBannerBinding extends PageContainerItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * setPageContainer ORs in bit 0x1 and invalidateAll assigns 0x2; higher bits are added only to
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        // Gives the image barrier's view id slot 4 in the bindings array.
        sViewsWithIds.put(R.id.page_container_text_banner_image_barrier, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        final PageContainer pageContainerObj = pageContainer;

        // Set when the model changed (0x1) or a full rebind was asked for (0x2); every main
        // binding below depends on this mask.
        final long pageContainerDirty = dirtyFlags & 0b11;

        java.lang.String pageContainerGetButtonTextImageUrl = null;
        java.lang.Integer pageContainerGetButtonTextColor = null;
        java.lang.String pageContainerGetButtonText;
        java.lang.Integer pageContainerGetContentFontSize;
        java.lang.String pageContainerGetContent;
        java.lang.Integer pageContainerGetTextColor;
        java.lang.Integer pageContainerGetButtonColor;
        boolean contentFontSizeNull;
        boolean textColorNull;
        boolean buttonColorNull;
        boolean buttonTextColorUnset;

        // Every field is read in one go; a null model leaves all of them null, so each one falls
        // back to its default below.
        if (pageContainerDirty != 0) {
            MultiResImage pageContainerGetImage;

            if (pageContainerObj != null) {
                // read pageContainer.buttonText
                pageContainerGetButtonText = pageContainerObj.getButtonText();
                // read pageContainer.image
                pageContainerGetImage = pageContainerObj.getImage();
                // read pageContainer.contentFontSize
                pageContainerGetContentFontSize = pageContainerObj.getContentFontSize();
                // read pageContainer.buttonTextColor
                pageContainerGetButtonTextColor = pageContainerObj.getButtonTextColor();
                // read pageContainer.content
                pageContainerGetContent = pageContainerObj.getContent();
                // read pageContainer.textColor
                pageContainerGetTextColor = pageContainerObj.getTextColor();
                // read pageContainer.buttonColor
                pageContainerGetButtonColor = pageContainerObj.getButtonColor();
            } else {
                pageContainerGetContentFontSize = null;
                pageContainerGetButtonTextColor = null;
                pageContainerGetContent = null;
                pageContainerGetTextColor = null;
                pageContainerGetButtonColor = null;
                pageContainerGetButtonText = null;
                pageContainerGetImage = null;
            }

            // With no image the url stays null, and loadImage is then called with null.
            if (pageContainerGetImage != null) {
                // read pageContainer.image.url
                pageContainerGetButtonTextImageUrl = pageContainerGetImage.getUrl();
            }

            contentFontSizeNull = pageContainerGetContentFontSize == null;

            // safeUnbox maps a null color to 0, so at this step 0 stands both for a missing color
            // and for a stored 0.
            final int unboxedButtonTextColor = ViewDataBinding.safeUnbox(pageContainerGetButtonTextColor);

            textColorNull = pageContainerGetTextColor == null;

            buttonColorNull = pageContainerGetButtonColor == null;

            if (pageContainerDirty != 0) {
                // Bits 0x200 and 0x100 record whether the font size is missing; 0x20/0x10 and
                // 0x80/0x40 below do the same for the title and button colors.
                dirtyFlags |= contentFontSizeNull ? 512L : 256L;
            }

            if ((dirtyFlags & 0b11) != 0) {
                dirtyFlags |= textColorNull ? 32L : 16L;
            }

            if ((dirtyFlags & 0b11) != 0) {
                dirtyFlags |= buttonColorNull ? 128L : 64L;
            }

            buttonTextColorUnset = unboxedButtonTextColor == 0;

            // bit 0b100 asks for the stored button text color to be resolved below
            if ((dirtyFlags & 0b11) != 0) {
                // An unboxed 0 takes the 0x8 branch, which later forces black text; any other
                // value takes 0x4.
                if (buttonTextColorUnset) {
                    dirtyFlags |= 0b1000;
                } else {
                    dirtyFlags |= 0b100;
                }
            }
        } else {
            pageContainerGetContentFontSize = null;
            pageContainerGetButtonTextImageUrl = null;
            pageContainerGetContent = null;
            pageContainerGetTextColor = null;
            pageContainerGetButtonColor = null;
            pageContainerGetButtonText = null;
            buttonTextColorUnset = false;
            contentFontSizeNull = false;
            textColorNull = false;
            buttonColorNull = false;
        }

        // Only the 0x4 branch reads buttonTextColor again and records in 0x800 or 0x400 whether it
        // is null.
        final long buttonTextColorDirty = dirtyFlags & 0b100;
        boolean buttonTextColorNull;

        if (buttonTextColorDirty != 0) {
            if (pageContainerObj != null) {
                // read pageContainer.buttonTextColor
                pageContainerGetButtonTextColor = pageContainerObj.getButtonTextColor();
            }

            buttonTextColorNull = pageContainerGetButtonTextColor == null;

            if (buttonTextColorDirty != 0) {
                dirtyFlags |= buttonTextColorNull ? 2048L : 1024L;
            }
        } else {
            buttonTextColorNull = false;
        }

        final long bindingsDirty = dirtyFlags & 0b11;
        int pageContainerGetTextColorValue;
        int pageContainerGetButtonColorValue;
        int pageContainerGetContentFontSizeValue;

        if (bindingsDirty != 0) {
            if (textColorNull) {
                // A missing title color falls back to main_black, resolved through the title view.
                pageContainerGetTextColorValue = ViewDataBinding.getColorFromResource(titleView, R.color.main_black);
            } else {
                pageContainerGetTextColorValue = pageContainerGetTextColor;
            }

            // A missing button color leaves the button with a transparent tint.
            pageContainerGetButtonColorValue = buttonColorNull
                    ? ViewDataBinding.getColorFromResource(button, android.R.color.transparent)
                    : pageContainerGetButtonColor.intValue();

            // A missing font size defaults to 14; for example a null contentFontSize gives
            // setTextSizeSp(titleView, 14), while 18 gives 18.
            pageContainerGetContentFontSizeValue = contentFontSizeNull ? 14 : pageContainerGetContentFontSize.intValue();
        } else {
            pageContainerGetContentFontSizeValue = 0;
            pageContainerGetTextColorValue = 0;
            pageContainerGetButtonColorValue = 0;
        }

        // On the 0x4 branch this is the stored color, or main_black when it is null; on any other
        // branch it stays 0 until the next step.
        int buttonTextColor = (dirtyFlags & 0b100) != 0
                ? buttonTextColorNull
                        ? ViewDataBinding.getColorFromResource(button, R.color.main_black)
                        : pageContainerGetButtonTextColor.intValue()
                : 0;

        // On the 0x8 path black replaces the value, so a button text color that is null or 0 both
        // end up as main_black; outside a dirty pass the value is reset to 0 and not applied.
        if (bindingsDirty != 0) {
            if (buttonTextColorUnset) {
                buttonTextColor = ViewDataBinding.getColorFromResource(button, R.color.main_black);
            }
        } else {
            buttonTextColor = 0;
        }

        if (bindingsDirty != 0) {
            // View.setBackgroundTintList exists only from API 21, hence the version check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                button.setBackgroundTintList(
                        ColorStateList.valueOf(pageContainerGetButtonColorValue));
            }

            TextBindingAdapters.setText(button, pageContainerGetButtonText);

            button.setTextColor(buttonTextColor);

            FocusUtils.loadImage(imageView, pageContainerGetButtonTextImageUrl, false);

            titleView.setTextColor(pageContainerGetTextColorValue);
            // Links inside the HTML content take the same color as the title text.
            titleView.setLinkTextColor(pageContainerGetTextColorValue);

            TextBindingAdapterKt.setTextSizeSp(titleView, pageContainerGetContentFontSizeValue);

            TextBindingAdapterKt.setHtmlText(titleView, pageContainerGetContent);
        }

        if ((dirtyFlags & 0b10) != 0) {
            // Underlining does not depend on the model, so it is applied only on invalidateAll's
            // bit 0x2 and not when only the model changes.
            TextBindingAdapterKt.setUnderlined(button, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which covers both the model bindings and the
            // underline.
            mDirtyFlags = 0b10;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so this returns false for every input.
        return false;
    }

    @Override
    public final void setPageContainer(final PageContainer pageContainer) {
        this.pageContainer = pageContainer;

        synchronized (this) {
            mDirtyFlags |= 0b1;
        }

        notifyPropertyChanged(9);

        requestRebind();
    }

    public PageContainerTextBannerBinding(final DataBindingComponent bindingComponent,
                                          final View root,
                                          final ImageView imageView,
                                          final TextView titleView,
                                          final ConstraintLayout view2,
                                          final MaterialButton button) {
        // The views go to the superclass, and executeBindings reads them back as imageView,
        // titleView and button.
        super(bindingComponent, root, imageView, titleView, view2, button);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id; the model is set through setPageContainer.
    return false;
  }
}
