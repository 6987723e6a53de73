package helpitems

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.HelpCategory
import com.renneno.ecommerce.ui.modules.help.HelpItemViewType
import pl.com.renneno.ecommerce.R

/** A row of the other version's help screen (written from its view model and fragment). */
sealed interface HelpItem {
    val viewType: HelpItemViewType
}

/** The list's header row. */
object HeaderItem : HelpItem {
    override val viewType = HelpItemViewType.HELP_HEADER
}

/** A help category's row; tapped, it hands its category to [onClick]. */
data class HelpCategoryItem(val category: HelpCategory, val onClick: (HelpCategory) -> Unit) : HelpItem {
    override val viewType = HelpItemViewType.HELP_CATEGORY
}

/** Opens a help category's questions (`help_category_fragment`); the caller's two flags are kept, nothing reads them. */
data class OpenHelpCategory(val helpCategory: HelpCategory, val firstFlag: Boolean, val secondFlag: Boolean) : NavDirections {
    override val actionId get() = R.id.help_category_fragment
    override val arguments get() = bundleOf("helpCategory" to helpCategory)
}
