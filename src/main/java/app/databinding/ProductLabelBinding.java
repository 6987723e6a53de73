/*
 * Binds one string to a label inside a LinearLayout row. The public constructor maps two tagged
 * views, registers the binding on the root and invalidates it. setItem marks the text dirty, and
 * executeBindings writes it to productListLabelText. requestRebind is made public so code outside
 * the binding can schedule a pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

import app.util.TextBindingAdapters;

public final class ProductLabelBinding extends ViewDataBinding {

	public static final int NO_VIEW_ID;

	/**
	 * The value starts at -1, but the constructor's invalidateAll replaces it with 0x2.
	 */
	public long dirtyFlags = -1;

	public final TextView productListLabelText;

	public String text;

	static {
		NO_VIEW_ID = 0;
	}

	public ProductLabelBinding(View root) {
		// There are two slots: index 0 is the row's LinearLayout and index 1 is the label.
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
	}

	private ProductLabelBinding(View root, Object[] bindings) {
		super(null, root, 0);
		((LinearLayout) bindings[0]).setTag(null);
		this.productListLabelText = (TextView) bindings[1];
		this.productListLabelText.setTag(null);
		// Lets the data binding library find this binding from its root view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	/** The row's string, the layout's variable (the availability search's city): marks the text for the next bind. */
	public void setItem(String item) {
		this.text = item;
		synchronized (this) {
			dirtyFlags |= 0x1;
		}
		requestRebind();
	}

	/**
	 * Returns the stored text, which is null until setItem runs or the field is assigned.
	 */
	public String getItem() {
		return text;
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
		long dirty = 0;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		String text = this.text;

		// A setItem call (0x1) or invalidateAll (0x2) each passes this check; a requestRebind with
		// no bit set writes nothing.
		if ((dirty & 0x3) != 0) {
			TextBindingAdapters.setText(this.productListLabelText, text);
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
