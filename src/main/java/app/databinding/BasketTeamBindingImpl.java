package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.com.renneno.ecommerce.R;

/**
 * The basketball team screen's binding (fragment_basketball_team): its list of the team page's rows and its top bar;
 * the screen's fragment fills the list, so nothing here is bound from the view model.
 */
public final class BasketTeamBindingImpl extends BasketTeamBinding {
    public long dirtyFlags = -1L;

    public BasketTeamBindingImpl(View root) {
        super(null, root, (RecyclerView) root.findViewById(R.id.basketball_team_list),
                new ProductActionBinding(root.findViewById(R.id.basketball_team_top_bar)));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
