/*
 * Holds the inflated announcement binding so the adapter can set the announcement and apply it.
 */
package app.announcement

import androidx.recyclerview.widget.RecyclerView

import app.databinding.AnnouncementBinding as ItemAnnouncementBinding

class AnnouncementViewHolder(val binding: ItemAnnouncementBinding) : RecyclerView.ViewHolder(binding.root)
