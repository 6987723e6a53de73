/*
 * Shows paged coupon rows, and each row switches between two modes read from selectionHelper when
 * the row is bound. Normally a tap calls onItemClick and the button calls onArchiveClick. While
 * choosing, a tap toggles the coupon's id, the button asks the fragment listener to merge, and
 * chosen rows are activated. A long press starts choosing from that coupon. selectionHelper must
 * be assigned before the first bind, and the fragment listener may stay unset, which makes the
 * merge button do nothing.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart5.AppPreferences
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import com.renneno.ecommerce.ui.modules.account.coupon.CouponSelectionListener
import selection.SelectionHelper
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The coupon screen's pages of coupons (declared nowhere; written from the fragment's calls): a row shows the coupon's
 * description, code and last day; a tap opens it, ARCHIVE archives it; a long press starts choosing coupons to merge,
 * then a tap chooses one and the button merges the chosen ones.
 */
class CouponAdapter(private val preferencesRepository: AppPreferences) :
    PagingDataAdapter<Any, CouponAdapter.Holder>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Items match by coupon id, and any two items that are not coupons both give null, so they
         * count as the same item.
         */
        override fun areItemsTheSame(a: Any, b: Any) = (a as? WelbeNixCoupon)?.id == (b as? WelbeNixCoupon)?.id
        override fun areContentsTheSame(a: Any, b: Any) = a == b
    }) {

    var onItemClick: (WelbeNixCoupon) -> Unit = {}
    var onArchiveClick: (WelbeNixCoupon) -> Unit = {}
    lateinit var selectionHelper: SelectionHelper
    private var fragmentListener: CouponSelectionListener? = null

    fun setFragmentListener(listener: CouponSelectionListener) {
        fragmentListener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.couponTitle)!!
        val action: Button = view.findViewById<Button>(R.id.couponAction)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Paging may hand null for a placeholder, and neither it nor any non-coupon item gets
        // bound.
        val coupon = getItem(position) as? WelbeNixCoupon ?: return
        val context = holder.itemView.context
        val language = preferencesRepository.getAppLanguage()
        // A blank stored language falls back to the device locale; otherwise, for example, "pl"
        // gives Locale("pl").
        val locale = if (language.isBlank()) Locale.getDefault() else Locale(language)
        val validTo = coupon.validTo?.let {
            context.getString(R.string.coupon_valid_to, DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale).format(it))
        }
        // A missing part drops out together with its line, so with no description the text is
        // "CODE\n<valid-to line>".
        holder.title.text = listOfNotNull(coupon.description, coupon.code, validTo).joinToString("\n")
        val choosing = selectionHelper.isEnabled()
        holder.itemView.isActivated = choosing && selectionHelper.isSelected(coupon.id)
        // Both listeners use the mode captured at bind time, so a row keeps acting that way until
        // it is bound again.
        holder.itemView.setOnClickListener { if (choosing) selectionHelper.toggle(coupon.id) else onItemClick(coupon) }
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener { selectionHelper.start(coupon.id); true }
        holder.action.setText(if (choosing) R.string.coupon_merge else R.string.coupon_archive)
        holder.action.setOnClickListener { if (choosing) fragmentListener?.onMergeClick() else onArchiveClick(coupon) }
    }
}
