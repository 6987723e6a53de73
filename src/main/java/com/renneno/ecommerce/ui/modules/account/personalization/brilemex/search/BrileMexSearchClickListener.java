/*
 * Click handler that adds the view model's selected store to favourites and then clears the
 * selection. When no store is selected the click has no effect.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search;

import android.view.View;

import com.renneno.ecommerce.data.api.models.RenneNoStore;

public final class BrileMexSearchClickListener implements View.OnClickListener {
    public final BrileMexSearchFragment fragment;

    public BrileMexSearchClickListener(BrileMexSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int it = BrileMexSearchFragment.DEFAULT_FLAGS;
        BrileMexSearchViewModel viewModel = fragment.getViewModel();
        RenneNoStore selectedStore = viewModel.selectedStore;
        if (selectedStore != null) {
            // addToFavorite is called before the selection is cleared, so it receives the store
            // while the field still holds it.
            viewModel.addToFavorite(selectedStore);
            viewModel.selectedStore = null;
        }
    }
}
