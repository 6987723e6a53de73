/*
 * Binds a search screen to its view model: a submit button, a back button, an edit field kept in
 * step with searchQuery, a results list, a compose view, a progress bar, a search layout and an
 * included topbar binding. onFieldChange() turns a change in an observed LiveData into a bit in
 * pendingFlags, and invalidateAll() sets the full-rebind bit 0x80. executeBindings() takes and
 * clears the bits under the lock, reads only the values whose bits are set, derives visibility
 * flags and updates only the affected views. Four ClickListenerImpl instances report source ids
 * that onItemClick() maps to view model calls.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.listener2.ClickHandler
import app.listener2.ClickListener as ClickListenerImpl
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.BindingBase
import com.google.android.material.button.MaterialButton
import pl.com.renneno.ecommerce.R
import app.util.ViewBindingAdapter as ViewBindings

class BrileMexSearchBindingImpl : BrileMexSearchBinding, ClickHandler {

    companion object {

        /**
         * Eleven binding slots; slot 8 is filled by the included general_topbar layout.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(11)

        @JvmField
        val VIEW_IDS = SparseIntArray()

        /**
         * The ids put into VIEW_IDS land in slots 9 and 10, which get no field in this class.
         */
        init {
            INCLUDES.setIncludes(
                0, arrayOf("general_topbar"),
                intArrayOf(8),
                intArrayOf(R.layout.general_topbar)
            )
            VIEW_IDS.put(R.id.showroom_search_icon, 9)
            VIEW_IDS.put(R.id.showroom_search_barrier, 10)
        }
    }

    /**
     * Writes the edited text back into searchQuery. TextViewBindingAdapter.setText in
     * executeBindings() skips text whose contents did not change, so this write-back does not keep
     * re-setting the field.
     */
    @JvmField
    val searchTextWatcher = TextViewBindingAdapter.AfterTextChanged { viewModel?.searchQuery?.value = searchField.text.toString() }

    /**
     * Starts with every bit set until invalidateAll() in the constructor replaces it with 0x80.
     */
    @JvmField
    var pendingFlags = -1L
    @JvmField
    val progressBar: ProgressBar
    @JvmField
    val backListener: ClickListenerImpl
    @JvmField
    val submitListener: ClickListenerImpl
    @JvmField
    val queryListener: ClickListenerImpl
    @JvmField
    val clearListener: ClickListenerImpl

    constructor(root: View) : this(root, BindingBase.mapBindings(root, 11, INCLUDES, VIEW_IDS))

    // Source ids match the ClickListenerImpl instances created in the constructor.
    override fun onItemClick(sourceId: Int) {
        // Wiring from the full rebind: 2 is the submit button and 3 the topbar click listener, and
        // both toggle search. 4 is the topbar click handler and calls retry(). 1 is the back
        // button and empties searchQuery.
        when (sourceId) {
            2 -> {
                viewModel?.toggleSearch()
            }
            3 -> {
                viewModel?.toggleSearch()
            }
            4 -> {
                viewModel?.retry()
            }
            1 -> {
                // As in every case here, nothing happens while viewModel is null.
                viewModel?.let { it.searchQuery.value = "" }
            }
        }
    }

    /**
     * Slots: 0 root, 1 search layout, 2 edit field, 3 back button, 4 submit button, 5 results
     * list, 6 compose view, 7 progress bar, 8 included topbar.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(
        null,
        root,
        bindings[4] as MaterialButton,
        bindings[3] as ImageButton,
        bindings[6] as ComposeView,
        bindings[5] as RecyclerView,
        bindings[2] as EditText,
        bindings[1] as ConstraintLayout,
        bindings[8] as ProductActionBinding
    ) {

        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        progressBar = bindings[7] as ProgressBar
        progressBar.setTag(null as Any?)
        button.setTag(null as Any?)
        backButton.setTag(null as Any?)
        composeView.setTag(null as Any?)
        resultsList.setTag(null as Any?)
        searchField.setTag(null as Any?)
        layout.setTag(null as Any?)
        setContainedBinding(adapter)
        root.setTag(R.id.dataBinding, this)
        backListener = ClickListenerImpl(this, 4)
        submitListener = ClickListenerImpl(this, 2)
        queryListener = ClickListenerImpl(this, 3)
        clearListener = ClickListenerImpl(this, 1)

        // Runs last, after all four listeners exist, because the full rebind it requests attaches
        // them to views.
        invalidateAll()
    }

    /**
     * Pending while any own bit is set or the included topbar reports pending work.
     */
    override fun hasPendingBindings() =
        synchronized(this) {
            pendingFlags != 0L
        } || adapter.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x80L
        }
        adapter.invalidateAll()
        requestRebind()
    }

    /**
     * Each case sets one bit, and only for fieldId 0. Slot 0 is searchVisible as read for the
     * submit button, 1 is searchQuery, 2 is searchVisible as read for the search state, 3 is
     * stores and 5 is loading.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?) = when (localFieldId) {
        0 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x1L
                }
                true
            }
        1 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x2L
                }
                true
            }
        2 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x4L
                }
                true
            }
        3 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x8L
                }
                true
            }
        4 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x10L
                }
                true
            }
        5 -> {
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x20L
                }
                true
            }
        }
        else ->
            false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        adapter.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Example of a full rebind (0x80) with searchVisible true, query "shoe", loading false and a
     * non-empty stores list: the active search adds 0x2000 and 0x400, and not loading adds 0x8200,
     * so queryNotEmpty and listVisible become true. The submit button, back button and results
     * list show; the compose view, progress bar and topbar root hide; the layout stays visible.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0L
        }
        val viewModel = this.viewModel

        var searchVisible = false
        var query: String? = null
        var searchActive = false
        var searchInactive = false
        var topbarVisible = false
        var loading = false
        var notLoading = false
        // Every mask tested in this block contains 0x80 (full rebind) and 0x40, and the low bits
        // pick which observed value changed. 0xef covers all of them except 0x10.
        if (flags and 0xefL != 0L) {
            if (flags and 0xc1L != 0L) {
                val visibleData = viewModel?.searchVisible
                updateLiveDataRegistration(0, visibleData)
                searchVisible = BindingBase.safeUnbox(visibleData?.value)
            }
            if (flags and 0xc2L != 0L) {
                val searchQuery = viewModel?.searchQuery
                updateLiveDataRegistration(1, searchQuery)
                query = searchQuery?.value
            }
            // searchVisible is registered a second time under slot 2, so the search-state views
            // react to it separately from the submit button.
            if (flags and 0xe6L != 0L) {
                val visibleData = viewModel?.searchVisible
                updateLiveDataRegistration(2, visibleData)
                searchActive = BindingBase.safeUnbox(visibleData?.value)
                if (flags and 0xc6L != 0L) {
                    // 0x2000 marks an active search so that the query is re-read below for the
                    // back button's visibility.
                    flags = flags or if (searchActive) 0x2000L else 0x1000L
                }
                if (flags and 0xe4L != 0L) {
                    searchInactive = !searchActive
                    flags = flags or if (!searchActive) 0x800L else 0x400L
                    // topbarVisible follows searchInactive only when 0xc4 is set. A loading change
                    // alone (0x20) leaves it false, but the topbar root is also not updated in
                    // that case.
                    topbarVisible = if (flags and 0xc4L != 0L) searchInactive else false
                }
            }
            if (flags and 0xe8L != 0L) {
                val loadingData = viewModel?.loading
                updateLiveDataRegistration(5, loadingData)
                loading = BindingBase.safeUnbox(loadingData?.value)
                notLoading = !loading
                // When not loading, bits 0x8200 are set, and these enable the stores read below.
                // While loading, those bits stay unset.
                flags = flags or if (!loading) 0x8200L else 0x4100L
            }
        }

        var queryNotEmpty = false
        if (flags and 0x2000L != 0L) {
            val searchQuery = viewModel?.searchQuery
            updateLiveDataRegistration(1, searchQuery)
            if (searchQuery != null) {
                query = searchQuery.value
            }
            // Example: query "abc" gives true, and an empty query gives false.
            queryNotEmpty = !(query?.isEmpty() ?: false)
        }

        var empty = false
        var listVisible = false
        if (flags and 0x8200L != 0L) {
            val productsData = viewModel?.stores
            updateLiveDataRegistration(3, productsData)
            // A null stores value counts as not empty, so listVisible becomes true and the
            // empty-case view stays hidden.
            empty = productsData?.value?.isEmpty() ?: false
            listVisible = if (flags and 0x200L != 0L) !empty else false
        }

        // 0x400 comes from an active search. Loading is read here so the search layout can hide
        // itself while loading.
        if (flags and 0x400L != 0L) {
            val loadingData = viewModel?.loading
            updateLiveDataRegistration(5, loadingData)
            loading = BindingBase.safeUnbox(loadingData?.value)
        }

        // While loading, both the list and the compose view are forced hidden. Neither view is
        // updated unless a bit in 0xe8 is set.
        val loadingDirty = flags and 0xe8L
        if (loadingDirty != 0L) {
            if (!notLoading) {
                listVisible = false
            }
            if (!notLoading) {
                empty = false
            }
        } else {
            empty = false
            listVisible = false
        }
        val searchDirty = flags and 0xe4L
        // Example: an inactive search hides the layout, and an active search hides it only while
        // loading.
        val searchLayoutHidden = if (searchDirty != 0L) (if (searchInactive) true else loading) else false
        val clearDirty = flags and 0xc6L
        // Example: an active search with query "abc" shows the back button, while an inactive
        // search or an empty query hides it.
        val clearVisible = if (clearDirty != 0L && searchActive) queryNotEmpty else false

        if (flags and 0xe0L != 0L) {
            ViewBindings.setVisible(progressBar, loading)
        }
        // Bit 0x80 is only set by l(), so this runs on a full rebind.
        if (0x80L and flags != 0L) {

            // The submit button gets submitListener (id 2) and the back button gets clearListener
            // (id 1); onItemClick() turns these into toggleSearch() and clearing the query.
            button.setOnClickListener(submitListener)
            backButton.setOnClickListener(clearListener)
            TextViewBindingAdapter.setTextWatcher(searchField, null, null, searchTextWatcher, null)
            val topbar = adapter
            // The icon comes from the root view's context and the title from its resources. Both
            // are applied once per full rebind, together with the topbar's handlers.
            topbar.icon = AppCompatResources.getDrawable(root.context, R.drawable.ic_search)
            topbar.invalidateAll()
            adapter.setHighlighted(true)
            adapter.setClickListener(queryListener)
            adapter.setClickHandler(backListener)
            adapter.setTitle(root.resources.getString(R.string.fav_showroom_search_title))
        }
        if (flags and 0xc1L != 0L) {
            ViewBindings.setVisible(button, searchVisible)
        }
        if (clearDirty != 0L) {
            ViewBindings.setVisible(backButton, clearVisible)
        }
        if (loadingDirty != 0L) {
            ViewBindings.setVisible(composeView, empty)
            ViewBindings.setVisible(resultsList, listVisible)
        }
        if (flags and 0xc2L != 0L) {
            TextViewBindingAdapter.setText(searchField, query)
        }
        if (searchDirty != 0L) {
            ViewBindings.setInvisible(layout, searchLayoutHidden)
        }
        if (flags and 0xc4L != 0L) {
            // Shows the topbar root only while search is inactive.
            ViewBindings.setVisible(adapter.root, topbarVisible)
        }
        // The included topbar binding is handed to executeBindingsOn last, after this binding's
        // own views are set.
        executeBindingsOn(adapter)
    }

}
