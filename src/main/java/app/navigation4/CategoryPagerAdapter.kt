/*
 * Supplies ViewPager2 pages from the untyped items list. With kind 0, each entry is a
 * DashboardKind and becomes a DashboardCategoryFragment. With any other kind, each entry is a
 * ProductCategory and becomes a TaxonomyCategoryFragment. items must hold a List before the pager
 * asks for a count or a page, or the casts fail. Each page's arguments are written into a fresh
 * Bundle.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter as BaseFragmentAdapter
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryFragment
import app.dashboard.category.DashboardCategoryFragmentArgs
import java.io.Serializable
import taxonomy.category.TaxonomyCategoryFragmentArgs

class CategoryPagerAdapter(
    @JvmField val kind: Int,
    fragment: Fragment
) : BaseFragmentAdapter(fragment) {
    /**
     * Typed as Any?, so a null or non-List value makes both getItemCount and createFragment throw
     * on the cast.
     */
    @JvmField
    var items: Any? = null

    /**
     * Both branches return the same size, so kind does not change the count.
     */
    override fun getItemCount(): Int = when (kind) {
        0 -> (items as List<*>).size
        else -> (items as List<*>).size
    }

    override fun createFragment(position: Int): Fragment = when (kind) {
        0 -> {
            val dashboardKind = (items as List<*>)[position] as DashboardKind
            val fragment: Fragment = DashboardCategoryFragment()
            DashboardCategoryFragmentArgs(dashboardKind, position)
            val bundle = Bundle()
            // Parcelable wins over Serializable. An entry type that implements neither throws when
            // the page is created.
            if (Parcelable::class.java.isAssignableFrom(DashboardKind::class.java)) {
                bundle.putParcelable("dashboardKind", dashboardKind as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DashboardKind::class.java)) {
                    throw UnsupportedOperationException(
                        "${DashboardKind::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("dashboardKind", dashboardKind as Serializable)
            }
            // The dashboard page also receives its pager index; for example, the third tab gets
            // position 2.
            bundle.putInt("position", position)
            fragment.arguments = bundle
            fragment
        }

        else -> {
            // If an entry has the wrong type for the adapter's kind, this cast fails with
            // ClassCastException.
            val mainCategory = (items as List<*>)[position] as ProductCategory
            val fragment: Fragment = TaxonomyCategoryFragment()
            TaxonomyCategoryFragmentArgs(mainCategory)
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductCategory::class.java)) {
                bundle.putParcelable("taxonomy_main_category", mainCategory as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ProductCategory::class.java)) {
                    throw UnsupportedOperationException(
                        "${ProductCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("taxonomy_main_category", mainCategory as Serializable)
            }
            // Unlike the dashboard branch, no position is stored for taxonomy pages.
            fragment.arguments = bundle
            fragment
        }
    }
}
