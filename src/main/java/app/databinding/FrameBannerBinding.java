/*
 * Binds a PageContainer to a banner. setPage stores the page, sets bit 0x1 and requests a rebind.
 * executeBindings then reads the page's image URL and text background color, paints
 * continueShoppingLayout with that color and passes the URL to FocusUtils.loadImage for
 * productImage. A missing page or image leaves the URL null, and a missing color falls back to the
 * platform white.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.FocusUtils;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageContainer;

public final class FrameBannerBinding extends ViewDataBinding {

	public static final int NO_VIEW_ID;

	public long dirtyFlags;

	public final ConstraintLayout continueShoppingLayout;
	public final ImageView productImage;

	public PageContainer page;

	static {
		NO_VIEW_ID = 0;
	}

	public final void setPage(PageContainer page) {
		this.page = page;
		synchronized (this) {
			// Bit 0x1 marks a new page, and invalidateAll uses 0x2; both pass the 0x3 checks in
			// executeBindings.
			dirtyFlags |= 0x1;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	public FrameBannerBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout continueShoppingLayout, ImageView productImage) {
		super(bindingComponent, root, 0);

		this.continueShoppingLayout = continueShoppingLayout;
		this.productImage = productImage;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void executeBindings() {
		long flags = 0;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0;
		}

		PageContainer p = this.page;

		// These are the fallbacks for a null page: the URL and color stay null, and so the color
		// check below finds it null.
		String url = null;
		Integer textBgColor = null;

		boolean textBgIsNull = false;

		if ((flags & 0x3) != 0) {
			
			MultiResImage img = null;

			if (p != null) {
				img = p.getImage();
				textBgColor = p.getTextBackground();
			}

			if (img != null) {
				url = img.getUrl();
			}

			textBgIsNull = textBgColor == null;

			if ((flags & 0x3) != 0) {
				// The 0x8 or 0x4 bit goes only into the local copy to record which color branch
				// applies; every later check masks with 0x3 alone.
				flags = flags | (textBgIsNull ? 0x8 : 0x4);
			}
		}

		int textBackground = 0;

		if ((flags & 0x3) != 0) {
			// For example, a page whose getTextBackground returns null gets the platform white; a
			// non-null Integer is unboxed and used directly.
			textBackground = textBgIsNull ? getColorFromResource(continueShoppingLayout, android.R.color.white) : textBgColor.intValue();
		}

		if ((flags & 0x3) != 0) {
			this.continueShoppingLayout.setBackground(new ColorDrawable(textBackground));
			// The URL may be null when the page or its image is missing, and it is passed to
			// loadImage as is, with false as the third argument.
			FocusUtils.loadImage(this.productImage, url, false);
		}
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
