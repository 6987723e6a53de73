/*
 * Base type for a menu item, leaving the action view, title, subtitle, icon and visibility
 * accessors to subclasses. An item made with a name keeps it in label and reports it through
 * displayName and toString; an item made with no arguments falls back to Object's toString.
 * compareVisibility orders two items by their ranks in MenuOrdering.ordering.
 */
package app.menu

import android.view.MenuInflater
import android.view.View
import menuview.MenuItemView
import ordering.MenuOrdering

abstract class MenuItem2 {
    /** 1 when created with a name, which [toString] then returns; 0 otherwise. */
    @JvmField
    val kind: Int

    @JvmField
    var label: Any? = null

    @JvmField
    var isPublic: Boolean = false

    constructor() {
        kind = 0
    }

    constructor(name: String, isPublic: Boolean) {
        kind = 1
        label = name
        this.isPublic = isPublic
    }

    /**
     * Returns the rank difference, so ranks 3 and 1 give 2. It returns null when either item is
     * unranked or both ranks match, but the same instance gives 0 even when unranked.
     */
    open fun compareVisibility(visibility: MenuItem2): Int? {
        if (this === visibility) return 0
        val a: Map<MenuItem2, Int> = MenuOrdering.ordering
        val i = a[this]
        val i2 = a[visibility]
        return if (i == null || i2 == null || i == i2) {
            null
        } else i - i2
    }

    /**
     * Throws if label is null or not a String.
     */
    open fun displayName(): String {
        return label as String
    }

    open fun unwrap(): MenuItem2 {
        return this
    }

    override fun toString(): String {
        return when (kind) {
            1 -> displayName()
            else -> super.toString()
        }
    }

    abstract fun collapseActionView()

    abstract fun getActionView(): View

    abstract fun getMenuItemView(): MenuItemView

    abstract fun getMenuInflater(): MenuInflater

    abstract fun getTitle(): CharSequence?

    abstract fun getSubtitle(): CharSequence

    abstract fun expandActionView()

    abstract fun isVisible(): Boolean

    abstract fun setActionView(view: View?)

    abstract fun setIcon(iconRes: Int)

    abstract fun setTitle(title: CharSequence?)

    abstract fun setShowAsAction(actionEnum: Int)

    abstract fun setSubtitle(subtitle: CharSequence?)

    abstract fun setVisible(visible: Boolean)
}
