/*
 * Binds a product-filter screen to the ProductListingViewModel held in listingState.
 * executeBindings reads two StateFlows from it, the toolbar state and filtersUiState, and
 * registers them in slots 0 and 2 so later emissions arrive through onFieldChange. Their values
 * set the topbar subtitle, the chip section visibility, the result-count button text and the
 * loading views. Three ClickListeners report ids 1 to 3 back to onItemClick, which either retries
 * or clears all filters. An included topbar binding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import filter.ProductFiltersUiState;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;
import com.renneno.ecommerce.ui.modules.product.listing.ListingToolbarState;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import pl.com.renneno.ecommerce.R;

public final class FilterBinding extends ProductListingBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 6 of the root's bindings is the included general_topbar layout; slots 7 to 9 are
        // found by id instead.
        includes.setIncludes(0,
                new String[]{"general_topbar"},
                new int[]{6},
                new int[]{R.layout.general_topbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_filter_chips_container, 7);
        viewsWithIds.put(R.id.dialog_filter_chips_container_title, 8);
        viewsWithIds.put(R.id.filter_recycler, 9);
    }

    public final View container;

    public final ProgressBar progressBar;

    public final ClickListener filterListener;

    public final ClickListener actionListener;

    public final ClickListener secondActionListener;

    public long dirtyFlags;

    public FilterBinding(View root) {
        // Ten slots: 0 is the root, 1 to 5 are tagged views, 6 is the include and 7 to 9 are the
        // ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 10, includes, viewsWithIds));
    }

    private FilterBinding(View root, Object[] bindings) {
        // The superclass receives slots 1, 2, 6, 9 and 3 in that order; the titleText,
        // productList, filterView and button fields used below come from these.
        super(null, root, (TextView) bindings[1], (RecyclerView) bindings[2], (ProductActionBinding) bindings[6], (RecyclerView) bindings[9], (MaterialButton) bindings[3]);
        // -1 marks every bit until invalidateAll, at the end of the constructor, replaces it with
        // 16.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.productList.setTag(null);
        // Makes this binding the container of the included topbar, so rebind requests from the
        // topbar go through this binding.
        setContainedBinding(this.filterView);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container = (View) bindings[4];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id that onItemClick switches on: 2 for the topbar click
        // listener, 3 for the result button and 1 for the topbar click handler.
        this.actionListener = new ClickListener(this, 2);
        this.secondActionListener = new ClickListener(this, 3);
        this.filterListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int clickEventId) {
        BaseViewModel viewModel;
        // Ids 2 and 3 both retry, and id 1 clears filters; a null listingState makes every click a
        // no-op.
        switch (clickEventId) {
            case 2:
                viewModel = this.listingState;
                if (viewModel != null) {
                    viewModel.retry();
                }
                break;
            case 3:
                viewModel = this.listingState;
                if (viewModel != null) {
                    viewModel.retry();
                }
                break;
            case 1:
                ProductListingViewModel viewModel2 = this.listingState;
                if (viewModel2 != null) {
                    // Clears with false and empties both the buffered and the applied option lists
                    // with the shared empty list. It then emits Unit on filtersClearedEvent so
                    // observers learn the filters were reset.
                    viewModel2.clearFilters(false);
                    EmptyList empty = EmptyList.INSTANCE;
                    viewModel2.setSelectedOptionsBuffer(empty);
                    viewModel2.setSelectedFilterOptions(empty);
                    viewModel2.filtersClearedEvent.setValue(Unit.INSTANCE);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Flags are snapshotted and zeroed under the lock; changes marked after this point
            // wait for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductListingViewModel viewModel = this.listingState;
        String str = null;
        String str2 = null;
        boolean textViewIsEmpty = false;
        boolean viewVisibilityLoaded;
        boolean bVisibilityLoading;
        // Bit 1 is the toolbar flow, bit 4 the filters flow and bit 16 full invalidation. 0x19 =
        // 1|8|16 and 0x1c = 4|8|16, and 0x1d is their union.
        if ((0x1dL & dirtyFlags2) != 0L) {
            long listingFlags = dirtyFlags2 & 0x19L;
            if (listingFlags != 0L) {
                StateFlow stateFlow;
                if (viewModel != null) {
                    stateFlow = viewModel.getToolbarStateFlow();
                } else {
                    stateFlow = null;
                }
                // Re-registering on each pass makes slot 0 follow the current flow, or stop
                // observing when the view model or flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
                ListingToolbarState uiState = null;
                if (stateFlow != null) {
                    uiState = (ListingToolbarState) stateFlow.getValue();
                }
                boolean showClearButton;
                // A missing state counts as 0 selected filters, so the subtitle stays null.
                // Example: 2 selected filters set the subtitle to the filter_clear string.
                if ((uiState != null ? uiState.getNumberOfSelectedFilters() : 0) > 0) {
                    showClearButton = true;
                } else {
                    showClearButton = false;
                }
                if (listingFlags != 0L) {
                    if (showClearButton) {
                        dirtyFlags2 |= 64L;
                    } else {
                        dirtyFlags2 |= 32L;
                    }
                }
                if (showClearButton) {
                    str = getRoot().getResources().getString(R.string.filter_clear);
                }
            }
            if ((0x1cL & dirtyFlags2) != 0L) {
                StateFlow stateFlow2;
                if (viewModel != null) {
                    stateFlow2 = viewModel.filtersUiState;
                } else {
                    stateFlow2 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateFlow2);
                ProductFiltersUiState uiState2 = null;
                if (stateFlow2 != null) {
                    uiState2 = (ProductFiltersUiState) stateFlow2.getValue();
                }
                int productCount;
                List selectedChips;
                if (uiState2 != null) {
                    productCount = uiState2.getProductsCount();
                    selectedChips = uiState2.getSelectedChips();
                    // The loading flag drives both the container and the progressBar visibility
                    // below.
                    viewVisibilityLoaded = uiState2.isProductsLoading();
                } else {
                    // With no state, the code assumes 0 products, no chips and not loading.
                    selectedChips = null;
                    viewVisibilityLoaded = false;
                    productCount = 0;
                }
                this.button.getResources().getQuantityString(R.plurals.filter_show_result, productCount, Integer.valueOf(productCount));
                // The plural form is chosen from productCount by the locale's rules, and the count
                // is also the format argument, so 1 and 5 may pick different forms.
                str2 = this.button.getResources().getQuantityString(R.plurals.filter_show_result, productCount, Integer.valueOf(productCount));
                int chipCount;
                if (selectedChips != null) {
                    chipCount = selectedChips.size();
                } else {
                    chipCount = 0;
                }
                // Example: 3 chips pass false for titleText and true for productList; 0 chips pass
                // the opposite.
                textViewIsEmpty = chipCount == 0;
                bVisibilityLoading = chipCount > 0;
            } else {
                viewVisibilityLoaded = false;
                bVisibilityLoading = false;
            }
        } else {
            viewVisibilityLoaded = false;
            bVisibilityLoading = false;
        }
        // All five view writes share the filters mask, so they are refreshed together even if only
        // one value changed.
        if ((dirtyFlags2 & 0x1cL) != 0L) {
            ViewBindingAdapter.setVisibility(this.titleText, textViewIsEmpty);
            ViewBindingAdapter.setVisibility(this.productList, bVisibilityLoading);
            TextBindingAdapters.setText(this.button, str2);
            ViewBindingAdapter.setVisibility(this.container, viewVisibilityLoaded);
            ViewBindingAdapter.setVisibility(this.progressBar, viewVisibilityLoaded);
        }
        if ((dirtyFlags2 & 0x19L) != 0L) {
            this.filterView.setSubtitle(str);
        }
        // Bit 16 is set only by invalidateAll, so this setup of the topbar close button, handlers
        // and title and of the result button listener runs once per full invalidation, not on
        // every state change.
        if ((dirtyFlags2 & 0x10L) != 0L) {
            this.filterView.setCloseVisible();
            this.filterView.setClickHandler(this.filterListener);
            this.filterView.setClickListener(this.actionListener);
            this.filterView.setTitle(getRoot().getResources().getString(R.string.filter_view_title));
            this.button.setOnClickListener(this.secondActionListener);
        }
        // The included topbar binds its own pending changes after this binding has pushed values
        // into it.
        executeBindingsOn(this.filterView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included topbar also counts.
        return this.filterView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Invalidating the topbar as well makes its own values rebind in the same pass.
        this.filterView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each handler sets its dirty bit only for fieldId 0 and returns true so a rebind
                // follows. Local id 0 is the toolbar flow, 1 the topbar binding and 2 the filters
                // flow.
                return onChangeListingState((StateFlow) object, fieldId);
            case 1:
                return onChangeFilterView((ProductActionBinding) object, fieldId);
            case 2:
                return onChangeListingList((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeListingState(StateFlow consentsFieldEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeFilterView(ProductActionBinding productActionBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeListingList(StateFlow consentsFieldEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included topbar observes with the same owner.
        this.filterView.setLifecycleOwner(lifecycleOwner);
    }
}
