package decorations

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** The checkout lists' rows are parted by the theme's divider line. */
class CartItemDecoration(context: Context) : DividerItemDecoration(context, RecyclerView.VERTICAL)
