package couponlist

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R

/**
 * A row of the coupons screen (`adapters.SimpleListAdapter` mode 11; its rows' layouts are declared nowhere): the
 * header's title, or a group's title, its coupons (description and code, a tap opening or applying one) and its
 * "Show all".
 */
class CouponsRowHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout) {

    init {
        layout.orientation = LinearLayout.VERTICAL
    }

    fun bind(item: Any) {
        layout.removeAllViews()
        val context = layout.context
        when (item) {
            is CouponsHeader -> layout.addView(TextView(context).apply { setText(R.string.coupons_header_title) })
            is CouponsGroup -> {
                layout.addView(TextView(context).apply { setText(item.title) })
                item.items.forEach { coupon ->
                    layout.addView(TextView(context).apply {
                        text = listOfNotNull(coupon.coupon.description, coupon.coupon.code).joinToString("\n")
                        setOnClickListener { coupon.click() }
                    })
                }
                if (item.shouldDisplayShowAllButton) {
                    layout.addView(Button(context).apply {
                        setText(R.string.coupons_show_all)
                        setOnClickListener { item.onShowAllButtonClick(item.type) }
                    })
                }
            }
        }
    }
}
