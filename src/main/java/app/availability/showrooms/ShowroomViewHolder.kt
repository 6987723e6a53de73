package app.availability.showrooms

import app.databinding.ShowroomAvailabilityBinding
import app.ui.base.BaseViewHolder

/** A showroom row of `app/availability/AvailabilityAdapter` (declared nowhere; written from its calls): keeps its binding. */
class ShowroomViewHolder(val binding: ShowroomAvailabilityBinding) : BaseViewHolder(binding.root)
