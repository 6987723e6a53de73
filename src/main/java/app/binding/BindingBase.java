/*
 * Adapts ViewDataBinding to the argument order its Kotlin bindings use. Each member reorders its
 * parameters and passes them to the matching ViewDataBinding member: the constructor, mapBindings,
 * LiveData observation and the field-change callback. Subclasses implement only the three-argument
 * onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * ViewDataBinding in the form its Kotlin bindings call it: the field count first, field changes as
 * (localFieldId, fieldId, value), and LiveData fields observed through observeLiveData.
 */
public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(int localFieldCount, View root, BindingComponent component) {
        super(component, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        // No binding component is passed, and includes must be an IncludedLayouts or the cast
        // fails.
        return ViewDataBinding.mapBindings(null, root, numBindings, (ViewDataBinding.IncludedLayouts) includes, viewsWithIds);
    }

    public static boolean safeUnbox(Boolean value) {
        // A null Boolean counts as false.
        return value != null && value;
    }

    protected boolean observeLiveData(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object variable);

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Swaps object and fieldId into the order the subclass's onFieldChange takes.
        return onFieldChange(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable unless a subclass overrides this.
        return false;
    }
}
