package com.renneno.ecommerce.ui.modules.cartinpost

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.data.api.models.InpostPoint

/*
 * The older InPost screen's observers (declared nowhere; written from its fragment's calls).
 */

/** The search's controller: the fragment keeps a place for one and sets none. */
class SearchController

/** Hands the view model's value to [adapter]: [mode] 0 the lockers, 1 the chosen one, which the rows then mark. */
class AdapterObserver(private val adapter: CartInpostAdapter, private val mode: Int) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        if (mode == 0) adapter.points = value as List<InpostPoint> else adapter.selectedPointId = (value as InpostPoint).name
        adapter.notifyDataSetChanged()
    }
}

/** The fragment's answers: [mode] 0 the points loaded (the list back at the top), 1 back (the screen closes), 2 the title. */
class FragmentObserver(private val fragment: CartInpostFragment, private val mode: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (mode) {
            0 -> fragment.binding.cartInpostRecycler.scrollToPosition(0)
            1 -> fragment.findNavController().navigateUp()
            else -> fragment.requireActivity().title = fragment.getString(value as Int)
        }
    }
}
