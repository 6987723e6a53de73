package extensions

import adapters.CouponAdapter
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import coupons.CouponSummaryItem
import selection.SelectionHelper

/** Spaces a list's rows [vertical] dp apart and [horizontal] dp from its sides (declared nowhere; written from the coupon screen's call). */
fun RecyclerView.addItemVerticalDecoration(vertical: Float, horizontal: Float) {
    val density = resources.displayMetrics.density
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set((horizontal * density).toInt(), (vertical * density / 2).toInt(), (horizontal * density).toInt(), (vertical * density / 2).toInt())
        }
    })
}

/** The coupons' selection for merging, on while [selectionEnabled] holds true; a change redraws [recycler] and [summary]. */
fun CouponAdapter.registerSelectionHelper(
    summary: CouponSummaryItem,
    selectionEnabled: LiveData<Boolean>,
    recycler: RecyclerView,
    onMergeModeEntered: () -> Unit,
    onSelectionChanged: (List<String>) -> Unit,
) = SelectionHelper({ selectionEnabled.value == true }, onMergeModeEntered, onSelectionChanged) {
    recycler.adapter?.notifyItemRangeChanged(summary.index + 1, itemCount)
}

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
