package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder

/** Base of the adapters whose rows are [BaseViewHolder]s (declared nowhere; the regulations group's adapter extends it). */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<BaseViewHolder>()

/** The same base under the name that the regulations list's adapter (`app/availability/AvailabilityAdapter`) imports. */
typealias BaseAdapter = BaseRecyclerAdapter
typealias BaseViewHolder = app.ui.base.BaseViewHolder
