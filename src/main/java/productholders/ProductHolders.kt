package productholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renneno.ecommerce.ui.modules.product.ProductAdapter
import databinding.ItemProductArBinding
import databinding.ItemProductAvailabilityBinding
import databinding.ItemProductConfiguratorBinding
import databinding.ItemProductDescriptionBinding
import databinding.ItemProductGalleryBinding
import databinding.ItemProductHeaderBinding
import databinding.ItemProductReviewBinding
import databinding.ItemProductVideoBinding
import listitems.ProductListItem
import java.util.TimerTask

/*
 * The other version's product page's holders, listeners and banner timers (declared nowhere; written from its
 * ProductAdapter): each holder keeps the page's adapter, whose listeners its buttons call.
 */

class ProductGalleryViewHolder(val productAdapter: ProductAdapter, val binding: ItemProductGalleryBinding) :
    RecyclerView.ViewHolder(binding.root)

class ProductHeaderViewHolder(val productAdapter: ProductAdapter, val binding: ItemProductHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

class ProductVideoViewHolder(val productAdapter: ProductAdapter, val binding: ItemProductVideoBinding) :
    RecyclerView.ViewHolder(binding.root)

class ProductConfiguratorViewHolder(val productAdapter: ProductAdapter, val binding: ItemProductConfiguratorBinding) :
    RecyclerView.ViewHolder(binding.root)

class ProductAvailabilityViewHolder(val productAdapter: ProductAdapter, val binding: ItemProductAvailabilityBinding) :
    RecyclerView.ViewHolder(binding.root)

class ProductArButtonsViewHolder(val productAdapter: ProductAdapter, val binding: ItemProductArBinding) :
    RecyclerView.ViewHolder(binding.root)

class ProductDescriptionViewHolder(val binding: ItemProductDescriptionBinding) : RecyclerView.ViewHolder(binding.root)

class ProductReviewViewHolder(val productAdapter: ProductAdapter, val binding: ItemProductReviewBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The gallery's buttons: 0 try-on (the changing room), 1 3D/AR, 2 the colour chooser. */
class ProductGalleryClickListener(private val holder: ProductGalleryViewHolder, private val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = holder.productAdapter
        val product = holder.binding.product ?: return
        when (button) {
            0 -> adapter.onChangingRoomClickListener(product.enhancement?.changingRoomLink.orEmpty())
            1 -> adapter.on3dArClickListener(product)
            else -> adapter.onColorChooserClickListener()
        }
    }
}

/** The colour chooser's tutorial animation: when it ends, it counts as played and is done. */
class ProductGalleryAnimationListener(private val onPlayed: () -> Unit, private val onDone: () -> Unit) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onPlayed()
        onDone()
    }
}

/** Keeps the gallery's page under the holder's name, so a rebind opens it at the same page. */
class ProductGalleryTabListener(private val holder: ProductGalleryViewHolder, private val name: String) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        holder.productAdapter.fragmentPositions[name] = position
    }
}

/** The header's buttons: 0 its rating and name (the reviews), 1 the colours, 2 the information, 3 the size. */
class ProductHeaderClickListener(private val holder: ProductHeaderViewHolder, private val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = holder.productAdapter
        when (button) {
            0 -> adapter.onReviewsClickListener()
            1 -> adapter.onColorChooserClickListener()
            2 -> adapter.onDetailedInfoExpandListener()
            else -> adapter.onSizeClickListener()
        }
    }
}

/** The AR row's buttons: 0 3D/AR, 1 the 360° photo, 2 the changing room, 3 the configurator. */
class ProductArButtonsClickListener(
    private val holder: ProductArButtonsViewHolder,
    private val item: ProductListItem.ProductArButtonsItem,
    private val button: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = holder.productAdapter
        when (button) {
            0 -> adapter.on3dArClickListener(item.product)
            1 -> adapter.onPhoto360ClickListener()
            2 -> adapter.onChangingRoomClickListener(item.product.enhancement?.changingRoomLink.orEmpty())
            else -> adapter.onConfiguratorClickListener(item.product)
        }
    }
}

/** The mini banners' auto-scroll: each run moves the endless pager on by one page, on the main thread. */
class ProductBannerScrollTask(private val pager: RecyclerView) : TimerTask() {
    override fun run() {
        pager.post { pager.smoothScrollToPosition(nextPage(pager)) }
    }
}

/** The text banners' auto-scroll, as the mini banners'. */
class ProductTextBannerScrollTask(private val pager: RecyclerView) : TimerTask() {
    override fun run() {
        pager.post { pager.smoothScrollToPosition(nextPage(pager)) }
    }
}

private fun nextPage(pager: RecyclerView): Int {
    val current = pager.getChildAt(0)?.let { pager.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
    return if (current == RecyclerView.NO_POSITION) 0 else current + 1
}
