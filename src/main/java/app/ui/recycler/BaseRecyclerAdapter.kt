package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder

/** Base of the adapters whose rows are [BaseViewHolder]s (declared nowhere; the regulations group's adapter extends it). */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<BaseViewHolder>()
