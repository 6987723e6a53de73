/*
 * Wires the two buttons of a push-reminder view to navigation commands through the current
 * viewModel. Icon clicks post a pop action, and action-button clicks post a move to the agreement
 * settings. Clicks arrive as numbered sources from two ClickListener instances. The listeners are
 * attached on a full rebind and read viewModel only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import androidx.navigation.ActionOnlyNavDirections;
import pl.com.renneno.ecommerce.R;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import product.PushReminderToAgreementSettingsAction;

public final class PushReminderBinding extends ImageButtonBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds all ones until the constructor's invalidateAll leaves only bit 2.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback9;
    public final ClickListener mCallback10;

    static {
        sViewsWithIds.put(R.id.push_reminder_title, 3);
        sViewsWithIds.put(R.id.push_reminder_description, 4);
        sViewsWithIds.put(R.id.push_reminder_header, 5);
        sViewsWithIds.put(R.id.push_reminder_asterisk, 6);
    }

    public PushReminderBinding(View view) {
        // Seven slots: 0 is the root, 1 the icon, 2 the action button, and 3 to 6 the views listed
        // in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private PushReminderBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (MaterialButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        icon.setTag(null);
        actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both callbacks are created before invalidateAll, so they exist when the full rebind
        // attaches them; their ids 1 and 2 are the values onItemClick switches on.
        mCallback9 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Source 1 posts the pop action and source 2 the agreement-settings action; any other id,
        // or a null viewModel, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postCommand(new PushReminderToAgreementSettingsAction());
                    return;
                }
            }
        } else {
            BaseViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.postCommand(new ActionOnlyNavDirections(R.id.action_pushReminderBottomDialog_pop));
            }
        }
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 does not reattach the listeners, and it need not, since they look up viewModel
            // only when clicked.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are set only on bit 2, the full-rebind bit that invalidateAll sets.
        if ((dirtyFlags & 2L) != 0L) {
            icon.setOnClickListener(mCallback9);
            actionButton.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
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
