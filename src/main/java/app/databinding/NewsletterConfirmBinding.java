/*
 * Concrete ButtonImageBinding for a layout with four id-mapped views and no bound variables.
 * invalidateAll only schedules a rebind, and executeBindings does nothing but clear the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import pl.com.renneno.ecommerce.R;

public final class NewsletterConfirmBinding extends ButtonImageBinding {

    /**
     * Maps four layout ids to binding slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.newsletter_request_confirm_title, 1);
        sViewsWithIds.put(R.id.newsletter_request_confirm_close, 2);
        sViewsWithIds.put(R.id.newsletter_request_confirm_description, 3);
        sViewsWithIds.put(R.id.newsletter_open_mail_button, 4);
    }

    public NewsletterConfirmBinding(DataBindingComponent bindingComponent, View root, ImageView image, MaterialButton button) {
        super(bindingComponent, root, image, button);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    /**
     * There is nothing to apply, so a pass just resets the flags and hasPendingBindings turns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * invalidateAll sets bit 0x1; no other bit is set in this class.
     */
    public long mDirtyFlags;

  /**
   * Returns false for every id, so no variable can be set through it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
