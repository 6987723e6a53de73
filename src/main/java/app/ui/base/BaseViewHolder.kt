package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list view holders, built on the item's root view.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
