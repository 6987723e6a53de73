package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlaggedBinding

/** A products carousel's last tile, "show all" (ProductCarouselAdapter). */
class ShowAllViewHolder(val binding: FlaggedBinding) : RecyclerView.ViewHolder(binding.root)
