package com.renneno.ecommerce.ui.modules.returns.common.quantity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsQuantityBinding
import returnsquantity.QuantityAdapter
import returnsquantity.QuantityViewModel

@AndroidEntryPoint
class ReturnsQuantityDialog :
    BaseDialog<ReturnsQuantityBinding, QuantityViewModel>(R.layout.returns_quantity) {

    override val viewModel: QuantityViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel.quantityLiveData.observe(viewLifecycleOwner, ::onQuantitySelected)

        initializeItemsObserver()
    }

    private fun onQuantitySelected(quantity: Int) {
        // The result goes to the parent fragment manager under the key the reasons step listens
        // to; a listener there must register with that same key and read the Int under "quantity".
        parentFragmentManager.setFragmentResult(
            "returns_quantity_dialog_selection_key",
            Bundle().apply { putInt("quantity", quantity) },
        )
        // Dismissing right after posting the result means each selection closes the dialog.
        dismiss()
    }

    private fun initializeItemsObserver() {
        val itemsAdapter = QuantityAdapter(QuantityAdapter.diffCallback).apply {
            onItemSelected = viewModel::onSelectItem
            binding.itemsList.adapter = this
        }
        // Assigning the adapter again repeats the assignment already made inside apply.
        binding.itemsList.adapter = itemsAdapter
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            itemsAdapter.submitList(it)
        }
    }
}
