/*
 * Binds a country dialog to the view model's state flow and routes both button clicks to the view
 * model. executeBindings() reads the flow's current value and lets its isLoading flag drive the
 * progress bar and both buttons. On each pass it registers the flow again in slot 0, and the
 * library reports emissions to onFieldChange(), which sets 0x1 so the next pass reads the new
 * value. The constructor ends with invalidateAll(), so the first pass also attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBindingKtx;
import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import app.util.ViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import navdirections.CountryUiState;
import pl.com.renneno.ecommerce.R;

public final class CountryChangesDialogBindingImpl extends CountryChangesDialogBindingBase implements ClickHandler {

    /**
     * Sends the title and description ids to slots 4 and 5; the constructor reads them only into
     * locals, so they are not kept as fields.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The all-ones start value is replaced by 0x4 when invalidateAll() ends the constructor.
     */
    public long dirtyFlags = -1L;

    // views
    public final ProgressBar progressBar;

    static {
        viewIdMap.put(pl.com.renneno.ecommerce.R.id.ua_country_changes_dialog_title, 4);
        viewIdMap.put(pl.com.renneno.ecommerce.R.id.ua_country_changes_dialog_description, 5);
    }

    /**
     * mapBindings() fills 6 slots: 0 the root layout, 1 and 2 the buttons, 3 the progress bar, 4
     * and 5 the title and description.
     */
    public CountryChangesDialogBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    private CountryChangesDialogBindingImpl(View root, Object[] binds) {
        super(null, root, (MaterialButton) binds[1], (MaterialButton) binds[2]);
        TextView dialogDescription = (TextView) binds[5];
        TextView dialogTitle = (TextView) binds[4];
        ((ConstraintLayout) binds[0]).setTag(null);
        this.progressBar = (ProgressBar) binds[3];
        this.progressBar.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Ids 1 and 2 match the cases in onItemClick: firstButton runs forceChangeToPolish()
        // and secondButton runs retry().
        dismissCallback = new ClickListener(this, 1);
        confirmCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Mask 0x7 covers any change: 0x1 comes from a state change and 0x4 from invalidateAll(). Listeners are
     * attached only on 0x4.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        CountryViewModel viewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        boolean stateIsLoading = false;
        StateFlow<CountryUiState> viewModelState = null;
        CountryUiState stateIsLoadingValueGetStateFlowValue = null;
        boolean androidxDatabindingSafeUnboxViewModelStateIsLoading = false;

        // The flow is fetched from getState() and registered again on each pass, so a different
        // StateFlow instance returned later takes over slot 0.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // observe viewModel.state
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            // The id 0 used just above is the same localFieldId that onFieldChange() sends to
            // onChangeViewModelState.
            if (viewModelState != null) {
                // read viewModel.state.value
                stateIsLoadingValueGetStateFlowValue = viewModelState.getValue();
            }


            // A null view model, flow or value leaves isLoading false, the same result as a state
            // that is not loading.
            if (stateIsLoadingValueGetStateFlowValue != null) {
                // read viewModel.state.value.isLoading
                stateIsLoading = stateIsLoadingValueGetStateFlowValue.isLoading();
            }
            androidxDatabindingSafeUnboxViewModelStateIsLoading = stateIsLoading;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // One flag drives all three views in opposite ways: setVisible for the progress bar
            // and setInvisible for both buttons.
            ViewBindingAdapter.setVisible(this.progressBar, androidxDatabindingSafeUnboxViewModelStateIsLoading);
            ViewBindingAdapter.setInvisible(this.firstButton, androidxDatabindingSafeUnboxViewModelStateIsLoading);
            ViewBindingAdapter.setInvisible(this.secondButton, androidxDatabindingSafeUnboxViewModelStateIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(dismissCallback);
            this.secondButton.setOnClickListener(confirmCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 also lies in the 0x7 mask, so a full rebind refreshes visibility as well as
            // attaching listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow object, int fieldId) {
        // fieldId 0 marks a change of the flow's value; setting 0x1 and returning true makes the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int type) {
        switch(type) {
            case 1: {
                CountryViewModel viewModel = this.viewModel;
                if (viewModel != null) {

                    // viewModel.forceChangeToPolish()
                    viewModel.forceChangeToPolish();
                }
                break;
            }
            case 2: {
                // The same viewModel field is read here as BaseViewModel, and retry() is called
                // through that type.
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {

                    // viewModel.retry()
                    viewModel.retry();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // listeners
    public final ClickListener confirmCallback;
    public final ClickListener dismissCallback;
}
