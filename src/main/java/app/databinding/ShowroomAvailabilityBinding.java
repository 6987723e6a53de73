/*
 * Shows one Showroom's availability. The public constructor maps seven view slots, passes five
 * TextViews to ShowroomBaseBinding, registers itself on the root and invalidates. executeBindings
 * reads the name, address, availability and stock. A stock of exactly 0 turns the second and
 * fourth labels main black, shows the third label and picks the regular font; any other stock uses
 * dark green info, hides the third label and picks semibold.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.Showroom;

import androidx.databinding.ViewDataBinding;

import app.util.TextBindingAdapters;

import pl.com.renneno.ecommerce.R;

public final class ShowroomAvailabilityBinding extends ShowroomBaseBinding {

public static final SparseIntArray viewIdMap = new SparseIntArray();

/**
 * The value starts at -1, but the constructor's invalidateAll replaces it with 0x2.
 */
public long dirtyFlags = -1;

static {
	viewIdMap.put(R.id.availability_showroom_icon, 6);
}

public ShowroomAvailabilityBinding(View root) {
	// The id map puts the icon view in slot 6, and the remaining slots are filled from view tags.
	this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdMap));
}

private ShowroomAvailabilityBinding(View root, Object[] bindings) {
	// The slots map to labels out of order: slot 2 is firstLabel, 3 is secondLabel, 5 is
	// thirdLabel, 4 is fourthLabel and 1 is fifthLabel.
	super(
			null, 
			root,
			(TextView) bindings[2],
			(TextView) bindings[3],
			(TextView) bindings[5],
			(TextView) bindings[4], 
			(TextView) bindings[1]);

	firstLabel.setTag(null);
	secondLabel.setTag(null);
	thirdLabel.setTag(null);
	fourthLabel.setTag(null);
	fifthLabel.setTag(null);
	final ConstraintLayout container = (ConstraintLayout) bindings[0];
	container.setTag(null);

	root.setTag(R.id.dataBinding, this);
	invalidateAll();
}

/** Public, as the availability adapter (app/availability/AvailabilityAdapter) calls it after marking a row dirty. */
@Override
public void requestRebind() {
	super.requestRebind();
}

@Override
public final void invalidateAll() {
	synchronized (this) {
		dirtyFlags = 0x2;
	}
	super.requestRebind();
}

@Override
public final boolean hasPendingBindings() {
	synchronized (this) {
		return dirtyFlags != 0;
	}
}

@Override
public final void executeBindings() {
	long dirty;

	synchronized (this) {
		dirty = dirtyFlags;
		dirtyFlags = 0;
	}

	Showroom s = this.showroom;
	String name = null;
	String address = null;
	String availability = null;
	// A null showroom leaves stock at 0, so the row is drawn in the zero-stock style with null
	// texts.
	int stock = 0;

	boolean isNoStocks = false;

	int fontId = 0;
	int availabilityColor = 0;
	int thirdLabelVisibility = 0;
	int secondLabelColor = 0;

	if ((dirty & 0x3) != 0) {
		if (s != null) {
			name = s.getName();
			stock = s.getStock();
			address = s.getAddress();
			availability = s.getAvailability();
		}
		isNoStocks = stock == 0;

		// 0x80 selects the regular font, 0x40 the semibold one
		if ((dirty & 0x3) != 0) {
			// As a worked check, 680 is 0x2A8 and contains 0x80 but not 0x40, while 340 is 0x154
			// and contains 0x40 but not 0x80, so only one font bit is ever added.
			dirty |= isNoStocks ? 680 : 340;
		}

		availabilityColor = isNoStocks ? getColorFromResource(this.fourthLabel, R.color.main_black) : getColorFromResource(this.fourthLabel, R.color.colorDarkGreenInfo);

		thirdLabelVisibility = isNoStocks ? View.VISIBLE : View.GONE;
		secondLabelColor = isNoStocks ? getColorFromResource(this.secondLabel, R.color.main_black) : getColorFromResource(this.secondLabel, R.color.colorDarkGreenInfo);
	}

	// Only the bit added above is set, so the other font id stays 0. With a stock of 0, the flags
	// hold 0x80 and fontId becomes the regular font.
	int regularFontId = (dirty & 0x80) != 0 ? R.font.inter_regular : 0;
	int semiboldFontId = (dirty & 0x40) != 0 ? R.font.inter_semibold : 0;

	if ((dirty & 0x3) != 0) {
		fontId = isNoStocks ? regularFontId : semiboldFontId;
	}

	if ((dirty & 0x3) != 0) {
		TextBindingAdapters.setText(this.firstLabel, address);

		this.secondLabel.setTextColor(secondLabelColor);
		this.thirdLabel.setVisibility(thirdLabelVisibility);

		TextBindingAdapters.setFont(this.fourthLabel, fontId);
		TextBindingAdapters.setText(this.fourthLabel, availability);
		this.fourthLabel.setTextColor(availabilityColor);
		TextBindingAdapters.setText(this.fifthLabel, name);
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
