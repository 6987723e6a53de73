package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Ambassador
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.data.api.models.TaxonomyElement

// Another version's taxonomy rows (declared nowhere; written from TaxonomyCategoryAdapter, its sub-adapters,
// TaxonomyAmbassadorAdapter and PageContainerTextBannerSlimAdapter): each row's views are made in code, and each
// binds its values on executePendingBindings.

private fun row(parent: ViewGroup, vararg children: View) = LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    children.forEach { addView(it) }
}

private fun text(parent: ViewGroup) = TextView(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** A main category: its name as the header; its subcategories' list shows while the row is selected. */
class ItemTaxonomyCategoryBinding(val root: LinearLayout, val header: TextView, val recyclerView: RecyclerView) {
    var category: ProductCategory? = null
    var isSelected: Boolean = false

    fun executePendingBindings() {
        header.text = category?.name
        recyclerView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ItemTaxonomyCategoryBinding {
            val header = text(parent)
            val list = RecyclerView(parent.context)
            return ItemTaxonomyCategoryBinding(row(parent, header, list), header, list).also { if (attach) parent.addView(it.root) }
        }
    }
}

/** A subcategory: its name on the expand button; its own subcategories' list shows while it is expanded. */
class SubitemTaxonomyCategoryBinding(val root: LinearLayout, val expandButton: TextView, val recyclerSubcategories: RecyclerView) {
    var category: ProductCategory? = null
    var isExpanded: Boolean = false

    fun executePendingBindings() {
        expandButton.text = category?.name
        recyclerSubcategories.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): SubitemTaxonomyCategoryBinding {
            val button = text(parent)
            val list = RecyclerView(parent.context)
            return SubitemTaxonomyCategoryBinding(row(parent, button, list), button, list).also { if (attach) parent.addView(it.root) }
        }
    }
}

/** A subcategory's own subcategory: its name. */
class SubitemTaxonomySubcategoryBinding(val root: TextView) {
    var category: ProductCategory? = null

    fun executePendingBindings() { root.text = category?.name }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            SubitemTaxonomySubcategoryBinding(text(parent)).also { if (attach) parent.addView(it.root) }
    }
}

/** A taxonomy element: its title, with the margins given above and below it (pixels). */
class ItemTaxonomyElementBinding(val root: TextView) {
    var element: TaxonomyElement? = null
    private var topMargin = 0f
    private var bottomMargin = 0f

    fun setTopMargin(margin: Float) { topMargin = margin }

    fun setBottomMargin(margin: Float) { bottomMargin = margin }

    fun executePendingBindings() {
        root.text = element?.title
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = this@ItemTaxonomyElementBinding.topMargin.toInt()
            bottomMargin = this@ItemTaxonomyElementBinding.bottomMargin.toInt()
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemTaxonomyElementBinding(text(parent)).also { if (attach) parent.addView(it.root) }
    }
}

/** The ambassadors' block: its title over the ambassadors' list (the title shows as soon as it is set). */
class ItemTaxonomyAmbassadorBinding(val root: LinearLayout, private val title: TextView, val recyclerView: RecyclerView) {
    var ambassadorTitle: String? = null
        set(value) { field = value; title.text = value }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ItemTaxonomyAmbassadorBinding {
            val title = text(parent)
            val list = RecyclerView(parent.context)
            return ItemTaxonomyAmbassadorBinding(row(parent, title, list), title, list).also { if (attach) parent.addView(it.root) }
        }
    }
}

/** An ambassador: name and surname over the description. */
class SubitemTaxonomyAmbassadorBinding(val root: TextView) {
    var vm: Ambassador? = null

    fun executePendingBindings() {
        root.text = listOfNotNull(listOfNotNull(vm?.name, vm?.surname).joinToString(" "), vm?.bio).joinToString("\n")
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            SubitemTaxonomyAmbassadorBinding(text(parent)).also { if (attach) parent.addView(it.root) }
    }
}

/** A page container's slim banners: a horizontal list, paged when [pagerEnabled], with a divider under it. */
class ItemPageContainerSlimBinding(val root: LinearLayout, val recyclerView: RecyclerView, private val divider: View) {
    var pagerEnabled: Boolean = false
    var bottomDivider: Boolean = true
    /** The product page's banner rows (ProductAdapter): the list is their pager; which of the two rows comes first. */
    val viewPager: RecyclerView get() = recyclerView
    var isFirstIcon: Boolean = false
    var isFirstPerc: Boolean = false
    private var pager: PagerSnapHelper? = null

    fun executePendingBindings() {
        if (pagerEnabled && pager == null) pager = PagerSnapHelper().also { it.attachToRecyclerView(recyclerView) }
        if (!pagerEnabled && pager != null) { pager?.attachToRecyclerView(null); pager = null }
        divider.visibility = if (bottomDivider) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ItemPageContainerSlimBinding {
            val list = RecyclerView(parent.context).apply {
                layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            }
            val divider = View(parent.context).apply { layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1) }
            return ItemPageContainerSlimBinding(row(parent, list, divider), list, divider).also { if (attach) parent.addView(it.root) }
        }
    }
}

/** A text banner's element: its title, in the element's text colour (else the container's). */
class TextBannerSlimItemBinding(val root: TextView) {
    var pageContainer: PageContainer? = null
    var element: PageElement? = null

    fun executePendingBindings() {
        root.text = element?.title
        (element?.textColor ?: pageContainer?.textColor)?.let { root.setTextColor(it) }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            TextBannerSlimItemBinding(text(parent)).also { if (attach) parent.addView(it.root) }
    }
}

/** A mini banner's element: its title, in the element's text colour (else the container's). */
class MiniBannerSlimItemBinding(val root: TextView) {
    var pageContainer: PageContainer? = null
    var element: PageElement? = null

    fun executePendingBindings() {
        root.text = element?.title
        (element?.textColor ?: pageContainer?.textColor)?.let { root.setTextColor(it) }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            MiniBannerSlimItemBinding(text(parent)).also { if (attach) parent.addView(it.root) }
    }
}
