/*
 * Shows the showroom list, lets the user pick one, and filters the list by typed text. The
 * fragment sets cafeOnly on the view model before loadData, wires an adapter to its LiveData, and
 * runs the search as an Rx stream. The search results overwrite showroomsLiveData, while
 * allShowrooms stays the full list. A back press first closes the search before leaving, and
 * handles tied to the view are released in onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.cartshowroom

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.databinding.FragmentCartShowroomBinding
import base.BaseFragment
import keyboard.FragmentHelper
import io.reactivex.rxjava3.disposables.Disposable as ListenerHandle
import databinding.NavigationHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import java.util.concurrent.TimeUnit
import pl.com.renneno.ecommerce.R

class CartShowroomFragment : BaseFragment<FragmentCartShowroomBinding, CartShowroomViewModel>(R.layout.fragment_cart_showroom) {

    override val viewModel: CartShowroomViewModel by viewModels()

    private val args: CartShowroomFragmentArgs by navArgs()

    private var callbackHandle: ListenerHandle? = null

    private var searchDisposable: ListenerHandle? = null

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Must be set before loadData, since the request picks its filter from this flag.
            cafeOnly = args.cafeOnly
            loadData()
        }
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartShowroomFragment.viewModel
            val adapter = CartShowroomAdapter().apply {
                onItemClickListener = this@CartShowroomFragment.viewModel::selectShowroom
                // Rows offer selection only in the cafe-only mode.
                isSelectable = args.cafeOnly
            }
            cartShowroomList.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
            // The search waits until the text has been unchanged for 500 ms, then keeps showrooms
            // whose id or name contains the query, ignoring case, and posts the result on the main
            // thread. For example, the query "cen" keeps a showroom named "Central". An empty
            // query matches every string, so clearing the text brings back all of allShowrooms.
            this@CartShowroomFragment.viewModel.apply {
                showroomsLiveData.observe(viewLifecycleOwner, ShowroomsObserver(adapter))
                // The tapped showroom is marked in the rows, which are drawn again for it
                selectedShowroom.observe(viewLifecycleOwner) { adapter.selectedShowroom = it; adapter.notifyDataSetChanged() }
                // Filters the loaded showrooms by the debounced search text
                Flowable.fromPublisher(searchText.toPublisher(viewLifecycleOwner))
                    .debounce(500, TimeUnit.MILLISECONDS, schedulers.computation())
                    .map { searchQuery ->
                        allShowrooms.filter { showroom ->
                            listOf(showroom.id).plus(showroom.name).map { name ->
                                name.lowercase(Locale.getDefault())
                            }.any { name -> name.contains(searchQuery.lowercase(Locale.getDefault())) }
                        }
                    }
                    .observeOn(schedulers.mainThread())
                    .subscribeBy(
                        onError = this@CartShowroomFragment.viewModel::processError,
                        onNext = {
                            showroomsLiveData.value = it
                        }
                    )
                    .also {
                        // Kept separately so onDestroyView can take this subscription out of the
                        // view model's compositeDisposable, which outlives the view.
                        searchDisposable = it
                        compositeDisposable.add(it)
                    }
            }
            this@CartShowroomFragment.viewModel.searchVisible.observe(viewLifecycleOwner, SearchVisibleObserver(cartShowroomSearch, this@CartShowroomFragment))

            // Disposed with the view in onDestroyView and registered again for a recreated view.
            callbackHandle = FragmentHelper.listen(requireActivity(), FragmentCallback(this@CartShowroomFragment))
                // onBackPressed
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // While the search bar is open, back only closes it and clears the text.
                if (this@CartShowroomFragment.viewModel.searchVisible.value == true)
                    this@CartShowroomFragment.viewModel.toggleSearch()
                else
                    NavigationHelper.navigate(R.id.action_pop, this@CartShowroomFragment.viewModel.navigationEvent)
            }
        }
    }

    override fun onDestroyView() {
        // The view model survives when the view is recreated, so this view's search subscription
        // is removed from its compositeDisposable here rather than left there.
        searchDisposable?.let { viewModel.compositeDisposable.remove(it) }
        searchDisposable = null
        // Released with the view, since onViewCreated registers a new listener for each view it
        // creates.
        callbackHandle?.dispose()
        callbackHandle = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackHandle?.dispose()
    }
}
