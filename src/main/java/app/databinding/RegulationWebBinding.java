/*
 * Concrete WebViewBinding over one WebView, mapped from its layout id to binding slot 1. It binds
 * no variables, so invalidateAll only schedules a pass and executeBindings just clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import pl.com.renneno.ecommerce.R;

public final class RegulationWebBinding extends WebViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.regulation_element_web, 1);
    }

    public RegulationWebBinding(DataBindingComponent bindingComponent, View root, WebView regulationElementWeb) {
        super(bindingComponent, root, regulationElementWeb);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only between invalidateAll and the next executeBindings, the only
     * writers of mDirtyFlags in this class.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags;

  /**
   * Returns false for every id, so no variable can be bound through this binding.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
