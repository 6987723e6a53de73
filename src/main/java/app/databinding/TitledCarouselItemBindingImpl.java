/*
 * Renders a page container as a carousel header: a gradient from its primary and secondary colors,
 * a title, and an arrow or a labeled button tinted with the container's text color.
 * setPageContainer() and setPageTitle() store the value, set bit 0x1 or 0x2, notify property
 * observers and request a rebind; invalidateAll() sets 0x4. executeBindings() copies and clears
 * the mask under the lock. Under 0x5 it derives visibility, colors and label text from the
 * container; under 0x6 it derives the title text and whether the title is invisible. It then
 * writes them to the views in one batch.
 */
package app.databinding;

import app.util.ViewBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.enums.ContainerButtonKind;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;
import pl.com.renneno.ecommerce.R;

public final class TitledCarouselItemBindingImpl extends TitledCarouselItemBindingBase {

    /**
     * Gives the barrier and recycler ids slots 4 and 5; this class gets its views through its
     * constructor rather than from mapBindings().
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at 0 and the constructor does not call invalidateAll(), so nothing is pending until a
     * setter or invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.titled_carousel_item_more_barrier, 4);
        viewIdMap.put(R.id.titled_carousel_item_recycler, 5);
    }

    public TitledCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView carouselRecycler, ImageButton arrowButton, MaterialButton labelButton, TextView titleView) {
        super(bindingComponent, root, rootLayout, carouselRecycler, arrowButton, labelButton, titleView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        PageContainer pageContainer;
        String pageTitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        pageContainer = this.pageContainer;
        pageTitle = this.pageTitle;
        boolean pageContainerButtonTextNull = false;
        ContainerButtonKind pageContainerButtonKind = null;
        int colorFallback = 0;
        java.lang.String pageContainerButtonText = null;
        boolean pageContainerTextColor_textColor_null0 = false;
        boolean pageContainerButtonKindLABEL = false;
        java.lang.Integer pageContainerSecondaryColorInt0059 = null;
        java.lang.Integer pageContainerPrimaryColorInt0000 = null;
        java.lang.Integer pageContainerTextColor = null;
        boolean pageContainerButtonKindARROW = false;

        // With a null pageContainer every container value stays null: buttonText null selects the
        // show-all label, both kind checks are false and the text color unboxes to 0.
        if ((dirtyFlags & 0x5L) != 0) {

            if (pageContainer != null) {
                // read pageContainer.buttonText
                pageContainerButtonText = pageContainer.getButtonText();
                // read pageContainer.secondaryColor
                pageContainerSecondaryColorInt0059 = pageContainer.getSecondaryColor();
                // read pageContainer.primaryColor
                pageContainerPrimaryColorInt0000 = pageContainer.getPrimaryColor();
                // read pageContainer.textColor
                pageContainerTextColor = pageContainer.getTextColor();
                // read pageContainer.buttonKind
                pageContainerButtonKind = pageContainer.getButtonKind();
            }


            // read pageContainer.buttonText == null
            pageContainerButtonTextNull = (pageContainerButtonText) == (null);
            // read pageContainer.buttonKind == ContainerButtonKind.ARROW
            pageContainerButtonKindARROW = (pageContainerButtonKind) == (ContainerButtonKind.ARROW);
            // read pageContainer.buttonKind == ContainerButtonKind.LABEL
            pageContainerButtonKindLABEL = (pageContainerButtonKind) == (ContainerButtonKind.LABEL);
            // read pageContainer.textColor == null?:0
            colorFallback = safeUnbox(pageContainerTextColor);
            // safeUnbox above gives 0 for a null text color as well as for an explicit 0, so both
            // take the default-color path later; bit 0x100 marks a null button text and 0x80 a
            // present one.
            if ((dirtyFlags & 0x5L) != 0) {
                if (pageContainerButtonTextNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read pageContainer.textColor == null?:0 == 0
            pageContainerTextColor_textColor_null0 = (colorFallback) == (0);
            // Bit 0x10 marks a zero color and 0x8 a nonzero one.
            if ((dirtyFlags & 0x5L) != 0) {
                if (pageContainerTextColor_textColor_null0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        java.lang.String labelButtonResourcesGetStringTaxonomyShowAll = null;
        java.lang.String pageContainerButtonTextLabelButtonResourcesGetStringTaxonomyShowAllPageContainerButtonText = null;
        boolean pageTitlePageTitleIsEmpty = false;
        boolean useDefaultTextColor = false;
        int _arrowButtonGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText = 0;
        int _labelButtonGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText = 0;
        int _titleViewGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                if (pageTitle != null) {
                    // read pageTitle.isEmpty()
                    pageTitlePageTitleIsEmpty = pageTitle.isEmpty();
                }
        }
        if ((dirtyFlags & 0x8L) != 0 && pageContainerTextColor == null) {
            useDefaultTextColor = true;
        }
        // Example: textColor null or 0 gives colorFallback 0, so the title, the label and the
        // arrow tint use main_black; a color such as 0xFF336699 is nonzero and is applied to all
        // three as is.
        if ((dirtyFlags & 0x5L) != 0) {

            // fall back to black when no text color is set
            if (pageContainerTextColor_textColor_null0) {
                    useDefaultTextColor = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= useDefaultTextColor ? 0x1440L : 0xa20L;
            }
        }
        else {
            // Without a container change this stays false, and the colors below are not written
            // either, since their check uses the same 0x5 mask.
            useDefaultTextColor = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            _titleViewGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText = useDefaultTextColor ? getColorFromResource(this.titleView, R.color.main_black) : colorFallback;
            _labelButtonGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText = useDefaultTextColor ? getColorFromResource(this.labelButton, R.color.main_black) : colorFallback;
            _arrowButtonGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText = useDefaultTextColor ? getColorFromResource(this.arrowButton, R.color.main_black) : colorFallback;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Only a null button text is replaced by the taxonomy_show_all string from the label
            // button's resources; an empty text is kept and shown as empty.
            if (pageContainerButtonTextNull) {
                    // read @string/taxonomy_show_all
                    labelButtonResourcesGetStringTaxonomyShowAll = this.labelButton.getResources().getString(R.string.taxonomy_show_all);

                    pageContainerButtonTextLabelButtonResourcesGetStringTaxonomyShowAllPageContainerButtonText = labelButtonResourcesGetStringTaxonomyShowAll;
            }
            else {
                    // read pageContainer.buttonText
                    pageContainerButtonTextLabelButtonResourcesGetStringTaxonomyShowAllPageContainerButtonText = pageContainerButtonText;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both colors reach setGradientBackground as nullable Integers, so a missing primary
            // or secondary color arrives there as null.
            ViewBindingAdapterKt.setGradientBackground(this.rootLayout, pageContainerPrimaryColorInt0000, pageContainerSecondaryColorInt0059);
            // Arrow and label visibility come from two separate equality checks, so a null or
            // other kind passes false to both, and at most one of them gets true.
            ViewBindingAdapter.setVisible(this.arrowButton, pageContainerButtonKindARROW);
            FocusUtils.setTintColor(this.arrowButton, _arrowButtonGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText);
            TextBindingAdapters.setTextIfChanged(this.labelButton, pageContainerButtonTextLabelButtonResourcesGetStringTaxonomyShowAllPageContainerButtonText);
            this.labelButton.setTextColor(_labelButtonGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText);
            ViewBindingAdapter.setVisible(this.labelButton, pageContainerButtonKindLABEL);
            this.titleView.setTextColor(_titleViewGetColorAttrFilterItemNameTextColorAttrCommonPrimaryText);
        }
        // A null title leaves the empty flag false, so setInvisible gets false; only an empty,
        // non-null title passes true.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapters.setTextIfChanged(this.titleView, pageTitle);
            ViewBindingAdapter.setInvisible(this.titleView, pageTitlePageTitleIsEmpty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 lies in both the 0x5 and 0x6 masks, so a full rebind redoes both the container
            // part and the title part.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    // getters + setters
    @Override
    public final void setPageContainer(PageContainer newValue) {
        // The field is written before the bit is set under the lock, so a pass that takes 0x1 from
        // the mask also sees the new container.
        this.pageContainer = newValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property observers are told of the change before the rebind is requested.
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setPageTitle(java.lang.String newValue) {
        this.pageTitle = newValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

  /**
   * Declines every variable id, so the page container and title reach this binding only through
   * their setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
