package returns

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import com.renneno.ecommerce.ui.modules.returns.common.inpost.ReturnsInpostFragment
import observers.ItemsAdapter

/** The returns InPost steps' lockers (declared nowhere; written from their calls, also the older screen's [points.PointAdapter]): name and address; a tap picks one. */
class CityAdapter(private val kind: Int = 0) : RecyclerView.Adapter<CityAdapter.Holder>(), ItemsAdapter {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var items: List<MapInpostPoint> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: (MapInpostPoint) -> Unit = {}

    override fun setAll(items: List<Any?>) {
        this.items = items.filterIsInstance<MapInpostPoint>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val point = items[position]
        holder.text.text = listOfNotNull(point.name, point.addressDetails?.street, point.addressDetails?.city).joinToString(", ")
        holder.text.setOnClickListener { onItemClick(point) }
    }
}

/**
 * The returns InPost step's event handlers (an R8 holder declared nowhere; written from its calls), by [kind]: 0 the
 * back press leaves; 1 a picked locker goes back as the fragment result `returns_inpost_point` (its name); 2 a chosen
 * city shows in the search field; 3 a sent search hides the hints when empty.
 */
class FragmentEventHandler(private val fragment: ReturnsInpostFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                val point = value as? MapInpostPoint ?: return
                fragment.setFragmentResult("returns_inpost_point", bundleOf("point" to point.name))
                fragment.findNavController().navigateUp()
            }
            2 -> fragment.binding.cartInpostSelectSearch.setText(value as? String)
            3 -> if ((value as? String).isNullOrEmpty()) fragment.viewModel.citySearchResults.value = emptyList()
        }
    }
}
