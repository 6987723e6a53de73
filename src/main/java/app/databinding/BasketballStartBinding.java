/*
 * Binding for a basketball start layout built on the icon-and-button base binding. It declares no
 * variables, so its only state is dirtyFlags: invalidateAll sets it to 0x1, and executeBindings
 * clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.DataBindingComponent;

public final class BasketballStartBinding extends IconButtonBinding {

    /**
     * Static table from layout view ids to binding slot indices 1 to 5.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.basketball_start_title, 1);
        viewsWithIds.put(R.id.basketball_start_close, 2);
        viewsWithIds.put(R.id.basketball_start_description, 3);
        viewsWithIds.put(R.id.basketball_start_image, 4);
        viewsWithIds.put(R.id.basketball_start_button_add, 5);
    }
    public long dirtyFlags;

    public BasketballStartBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, MaterialButton buttonSubmit) {
        super(bindingComponent, root, iconView, buttonSubmit);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class uses, and any non-zero value counts as pending.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass just clears the flag, after which hasPendingBindings
        // reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
