/*
 * Renders a single header row above the product list, with an optional banner image, the tile-mode
 * switch and a divider. Its public fields are read on each bind, so new values show only after the
 * row is bound again. Taps are passed back through onSwitchBigTileMode and onBannerListingClick.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.BannerListing
import pl.com.renneno.ecommerce.R
import x5.ItemProductCategoryBarBinding

class ProductCategoryHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index 0 marks the big-tile option as selected and index 1 the small-tile option, as the
     * click handlers below assume.
     */
    var selectedIndex = 0
    var banner: BannerListing? = null
    var showDivider = true
    var onSwitchBigTileMode: (Boolean) -> Unit = {}
    var onBannerListingClick: (BannerListing) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeaderViewHolder
        holder.binding.apply {
            val multiResImage = this@ProductCategoryHeaderAdapter.banner?.multiResImage
            // The image is passed to the binding only when it has a URL; a banner whose image URL
            // is null gives a null bannerImage.
            bannerImage = if (multiResImage?.image?.url == null) null else multiResImage
            selectedIndex = this@ProductCategoryHeaderAdapter.selectedIndex
            showDivider = this@ProductCategoryHeaderAdapter.showDivider
            executePendingBindings()

            // The listener is only set when a link exists; otherwise any earlier listener is
            // cleared.
            if (!this@ProductCategoryHeaderAdapter.banner?.link.isNullOrBlank()) {
                banner.setOnClickListener {
                    onBannerListingClick(
                        this@ProductCategoryHeaderAdapter.banner!!)
                }
            } else {
                banner.setOnClickListener(null)
            }

            // Tapping the option that is already selected does nothing: with selectedIndex 0,
            // tapping bigTiles is ignored and tapping smallTiles calls onSwitchBigTileMode(false).
            bigTiles.setOnClickListener {
                if (this@ProductCategoryHeaderAdapter.selectedIndex != 0) onSwitchBigTileMode(
                    true)
            }
            smallTiles.setOnClickListener {
                if (this@ProductCategoryHeaderAdapter.selectedIndex != 1) onSwitchBigTileMode(
                    false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemProductCategoryBarBinding.inflate(
            inflater,
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }

    /**
     * There is always exactly one header row, whether or not a banner is set.
     */
    override fun getItemCount(): Int = 1

    class HeaderViewHolder(val binding: ItemProductCategoryBarBinding) : RecyclerView.ViewHolder(binding.root)

}
