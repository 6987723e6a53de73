/*
 * Abstract holder for a single label with Integer value and previousValue fields. Subclasses
 * implement setValue, and the base class only stores the label and passes the root view and
 * component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TaxonomyEmptyItemBindingBase extends ViewDataBinding {
    public static final int PLAN;
    public Integer value;
    public final TextView label;
    public Integer previousValue;

    static {
        PLAN = 0;
    }

    public TaxonomyEmptyItemBindingBase(final DataBindingComponent dataBindingComponent, final View view, final TextView label) {
        super(dataBindingComponent, view, 0);
        this.label = label;
    }

    public abstract void setValue(final Integer p0);
}
