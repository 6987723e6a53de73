/*
 * Runs the cart screen: it binds the nav-graph-scoped view model to the layout, fills three
 * Compose hosts with the top bar, the item list and the summary footer, and routes their callbacks
 * to the view model. View-model LiveData events and flows come back as snackbars and navigation.
 * Observers and collectors are tied to the view lifecycle, so they are re-registered each time the
 * view is recreated. Only the last stored snackbar is dismissed when the view goes away.
 */
package com.renneno.ecommerce.ui.modules.cart

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cart6.CartFragmentBase
import com.google.android.material.snackbar.Snackbar
import app.databinding.ComposeCartBinding
import delegates.snackBarInCarouselCard
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R
import app.util.FragmentResultBus
import app.swipe.SwipeStateRegistry

class CartFragment : CartFragmentBase() {

    /**
     * Scoping to the cart graph's back stack entry lets other destinations in that graph share
     * this instance, and it outlives this fragment's view.
     */
    override val viewModel: CartViewModel by navGraphViewModels(R.id.cart_fragment) { defaultViewModelProviderFactory }

    private var addedToWishlistSnackbar: Snackbar by snackBarInCarouselCard()

    private val analytics = SwipeStateRegistry()

    /**
     * Held by the fragment, not the composition, so per-item state passed to CartItems persists
     * while this fragment instance lives. Insertion order is kept.
     */
    private val itemStates = LinkedHashMap<String, Boolean>()

    /**
     * Holds only the most recent snackbar from snackbarEvent or the student message. A newer one
     * replaces the reference without dismissing the older one.
     */
    private var dialog: Snackbar? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing and clearing here keeps the snackbar from outliving the destroyed view.
        dialog?.dismiss()
        dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.viewModel = viewModel

        // Runs before the observers on every view creation. The flag is reset, so coming back to
        // the cart does not open delivery again.
        viewModel.initOnNavigate()

        initializeTopBar()
        initializeRecyclerView()
        initializeFooter()

        viewModel.cartItemsLiveData.observe(viewLifecycleOwner) {
            // The emitted list is ignored; every change just triggers updateUI.
            viewModel.updateUI()
        }

        FragmentResultBus.listen(this, "size_chooser_selected") {
            viewModel.onProductSizeSelected(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // A null message falls back to the generic server error text.
            showMessage(it.message)
        }

        FragmentResultBus.listen(this, "cart_discount_coupon_result") {
            viewModel.onDiscountCodeChanged(it)
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            showMessage(it.toString())
        }

        viewModel.snackbarEvent.observe(viewLifecycleOwner) {
            dialog = Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).also { snackbar -> snackbar.show() }
        }

        viewModel.toWishListEvent.observe(viewLifecycleOwner) {
            showAddedToWishlistSnackbar()
        }

        collectShowStudentActivityMessage()
        collectNavigateToUri()

        viewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    private fun initializeTopBar() {
        viewBinding.summaryView.setContent {
            CartTopBar(
                onWishListClick = viewModel::openWishList,
                onInfoClick = viewModel::openInfo,
            )
        }
    }

    private fun initializeRecyclerView() {
        viewBinding.detailsView.setContent {
            CartItems(
                cartItemsLiveData = viewModel.cartItemsLiveData,
                analytics = analytics,
                itemStates = itemStates,
                deleteItem = viewModel::deleteItem,
                isInWishList = viewModel::isInWishList,
                onWishListClick = viewModel::onWishListClick,
                onProductClick = viewModel::onProductClick,
                onFrameCtaClick = viewModel::onFrameCtaClicked,
            )
        }
    }

    private fun initializeFooter() {
        viewBinding.actionsView.setContent {
            CartSummaryContent(
                onContinueClick = viewModel::onContinueClicked,
            )
        }
    }

    private fun collectShowStudentActivityMessage() {
        val owner = viewLifecycleOwner
        // The owner is captured once, so the scope and lifecycle belong to the same view.
        // Collection stops below STARTED, restarts on return, and is cancelled with the view.
        owner.lifecycleScope.launch {
            viewModel.showStudentActivityMessage
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { message ->
                    showStudentActivityMessage(message.resolve(requireContext()), viewModel::showStudentMessageConfirm)
                }
        }
    }

    private fun collectNavigateToUri() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            viewModel.navigateToUri
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { uri ->
                    findNavController().navigate(uri)
                }
        }
    }

    // Opens the delivery step once when it was requested through the saved state.
    private fun CartViewModel.initOnNavigate() {
        // A missing key yields null, which is treated like false.
        if (savedStateHandle.get<Boolean>("openOverview") == true) {
            postCommand(NavigateAction(R.id.action_to_cart_delivery))
            savedStateHandle["openOverview"] = false
        }
    }

    private fun showAddedToWishlistSnackbar() {
        addedToWishlistSnackbar = Snackbar.make(
            requireView(),
            R.string.product_added_to_wishlist,
            Snackbar.LENGTH_LONG,
        )
        addedToWishlistSnackbar.show()
    }

    private fun showStudentActivityMessage(message: String, onConfirm: () -> Unit) {
        // Indefinite duration keeps the message up until dismissed. onConfirm runs only when OK is
        // tapped.
        dialog = Snackbar.make(requireView(), message, Snackbar.LENGTH_INDEFINITE)
            .setAction(android.R.string.ok) { onConfirm() }
            .also { it.show() }
    }

    private fun showMessage(message: String?) {
        // This snackbar is not stored in dialog, so onDestroyView does not dismiss it.
        Snackbar.make(
            requireView(),
            message ?: getString(R.string.error_server),
            Snackbar.LENGTH_LONG,
        ).show()
    }
}
