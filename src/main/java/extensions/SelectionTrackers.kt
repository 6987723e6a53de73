package extensions

import com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsAdapter as ClothesMachineCouponsAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

/**
 * The account WelbeNix coupons' selection tracker (declared nowhere; written from the fragment's call): the rows of
 * [adapter] in [recyclerView], [statuses] its id (a default one when null); on [initialRequest] it starts in merge
 * mode; the first coupon chosen runs [onSelectionStart], each change [onSelectionChanged] with the chosen coupons' ids.
 */
fun createSelectionTracker(
    adapter: ClothesMachineCouponsAdapter,
    statuses: String?,
    initialRequest: Boolean,
    recyclerView: RecyclerView,
    onSelectionStart: () -> Unit,
    onSelectionChanged: (List<String>) -> Unit,
): SelectionTracker<Long> {
    if (initialRequest) onSelectionStart()
    return SelectionHelper.createTracker<Long>(adapter, statuses, recyclerView, onSelectionStart) {
        onSelectionChanged(adapter.idsOf(it.toList()))
    }
}
