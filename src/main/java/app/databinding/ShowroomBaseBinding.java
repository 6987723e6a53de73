/*
 * Abstract holder for five TextViews and a Showroom field. ShowroomAvailabilityBinding supplies
 * the rebind logic that reads showroom into these labels.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.renneno.ecommerce.data.api.models.Showroom;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ShowroomBaseBinding extends ViewDataBinding {

	public static final int NO_VIEW_ID;

	static {
		NO_VIEW_ID = 0;
	}

	public ShowroomBaseBinding(DataBindingComponent bindingComponent, 
		View root, 
		TextView firstLabel,
		TextView secondLabel,
		TextView thirdLabel,
		TextView fourthLabel,
		TextView fifthLabel) {

		// No observed local fields are reserved.
		super(bindingComponent, root, 0);

		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
		this.fifthLabel = fifthLabel;
	}

	public final TextView firstLabel;
	public final TextView secondLabel;
	public final TextView thirdLabel;
	public final TextView fourthLabel;
	public final TextView fifthLabel;

	/**
	 * This is a plain field with no setter, so assigning it marks nothing dirty; a subclass pass
	 * reads it only while its dirty flags are set, for example after invalidateAll.
	 */
	public Showroom showroom;
}
