/*
 * Shows the cart's coupons as plain text rows. setData swaps in the whole list, and each bind
 * joins the coupon's present fields one per line. The end date is formatted in the app language,
 * which is read from preferences on every bind.
 */
package coupons

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart5.AppPreferences as PreferencesRepository
import com.renneno.ecommerce.ui.modules.cart.coupons.CartCoupon
import holders.ProductGalleryHolder
import pl.com.renneno.ecommerce.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** The cart's coupons: a row each (code, value, description, its last day in the app's language); a tap hands it on. */
class CouponsAdapter(private val preferencesRepository: PreferencesRepository) : RecyclerView.Adapter<CouponsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text) {
        fun bind(item: ProductGalleryHolder<CartCoupon>, language: String = "") {
            val coupon = item.data
            // A blank language, which is the default, falls back to the device locale. Otherwise a
            // code such as "de" builds that language's locale for the medium date style.
            val locale = if (language.isBlank()) Locale.getDefault() else Locale(language)
            val validTo = coupon.validTo?.let {
                text.context.getString(R.string.coupon_valid_to, DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale).format(it))
            }
            // listOfNotNull drops missing fields, so a coupon with only a code shows one line and
            // no blank lines.
            text.text = listOfNotNull(coupon.code, coupon.value, coupon.description, validTo).joinToString("\n")
            text.setOnClickListener { item.onClick(coupon) }
        }
    }

    private var items: List<ProductGalleryHolder<CartCoupon>> = emptyList()

    fun setData(items: List<ProductGalleryHolder<CartCoupon>>) {
        this.items = items
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position], preferencesRepository.getAppLanguage())

    override fun getItemCount() = items.size
}
