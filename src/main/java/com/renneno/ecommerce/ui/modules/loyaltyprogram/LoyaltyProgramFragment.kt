/*
 * Builds the loyalty program screen's list from four fixed title and key pairs, in a vertical
 * layout with dividers. Tapping a row shows that row's key in a short toast.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentLoyaltyProgramBinding
import com.renneno.ecommerce.ui.base.BaseFragment
import pl.com.renneno.ecommerce.R

class LoyaltyProgramFragment : BaseFragment<FragmentLoyaltyProgramBinding>(R.layout.fragment_loyalty_program) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            adapter = LoyaltyProgramAdapter().apply {
                // Assigned inside apply, before the adapter is attached, so the first layout
                // already sees all four rows and no notify is needed.
                items = listOf(
                    "O programie" to "o-programie",
                    "Jak mogę zdobyć punkty" to "jak-moge-zdobyc-punkty",
                    "Jak mogę wymienić punkty" to "jak-moge-wymienic-punkty",
                    "Regulamin" to "regulamin"
                )
                // it is the pair's second value, so the toast shows the key, not the visible
                // title.
                onItemClickListener = {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Content changes do not change the list's own size, so the RecyclerView can skip
            // measuring itself again when items change.
            setHasFixedSize(true)
        }
    }
}
