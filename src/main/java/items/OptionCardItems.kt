package items

import com.renneno.ecommerce.ui.modules.account.OptionCardItemType

/** A row of an option card list (declared nowhere; written from the subscription settings and its list). */
interface OptionCardRow {
    val type: OptionCardItemType
    val text: Int
    val action: () -> Unit
}

/** An option with its icon that runs its action when tapped. */
data class OptionCardItem(override val text: Int, val iconId: Int, override val action: () -> Unit) : OptionCardRow {
    override val type get() = OptionCardItemType.NORMAL
}

/** The list's closing button, highlighted or not. */
data class ActionItem(override val text: Int, val isHighlighted: Boolean, override val action: () -> Unit) : OptionCardRow {
    override val type get() = OptionCardItemType.FOOTER_ITEM
}
